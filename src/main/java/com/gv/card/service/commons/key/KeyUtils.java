package com.gv.card.service.commons.key;

public class KeyUtils
{
    // the value name of the key whose info name is given
    public static String getKeyFromInfo(String info)
    {
        // Undoes Key.info: "a-b-Info" gives "a-b". The suffix is assumed, not checked.
        return info.substring(0, info.length() - Key.INFO_SUFFIX.length());
    }
}
