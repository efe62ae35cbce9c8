package com.gv.card.service.commons.key;

public class Key
{
    static final String INFO_SUFFIX = "-Info";

    private final String name;

    /**
     * Package-private, so Keys are made only inside this package, as KeyWorker.token does.
     */
    Key(String name)
    {
        this.name = name;
    }

    // the name of the key's value parameter
    public String name()
    {
        return name;
    }

    // the name of the key's info parameter, which holds its MTParameter
    public String info()
    {
        return name + INFO_SUFFIX;
    }
}
