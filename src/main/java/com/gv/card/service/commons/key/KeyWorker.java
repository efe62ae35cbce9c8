/*
 * Builds key names as the filter name, an optional "-index", then "-" and the token name. For
 * example, filter F, index 3 and token T give F-3-T.
 */
package com.gv.card.service.commons.key;

public class KeyWorker
{
    private final String prefix;

    private KeyWorker(String prefix)
    {
        this.prefix = prefix;
    }

    public static KeyWorker filter(Filter filter, Integer index)
    {
        return new KeyWorker(filter.filterName() + (index != null ? "-" + index : ""));
    }

    public Key token(Token token)
    {
        return new Key(prefix + "-" + token.tokenName());
    }
}
