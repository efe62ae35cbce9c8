/*
 * Names a group of parameter names that handlers watch or claim together; the collection is kept
 * as given, not copied.
 */
package com.gv.card.service.tracker.api.state;

import java.util.Collection;

public class UnitOfWork
{
    private final String id;
    private final Collection<String> keys;

    public UnitOfWork(String id, Collection<String> keys)
    {
        this.id = id;
        this.keys = keys;
    }

    public String getId()
    {
        return id;
    }

    public Collection<String> getKeys()
    {
        return keys;
    }
}
