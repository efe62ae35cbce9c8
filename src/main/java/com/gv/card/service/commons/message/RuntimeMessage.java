/*
 * An ordered map of named values, passed to StateHandler.set and carried in StateChangeEvent;
 * adding a name a second time replaces its value.
 */
package com.gv.card.service.commons.message;

import java.util.LinkedHashMap;
import java.util.Map;

public class RuntimeMessage
{
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    public void addParameter(String name, Object value)
    {
        parameters.put(name, value);
    }

    public Object getParameter(String name)
    {
        return parameters.get(name);
    }

    public Map<String, Object> getAllParameters()
    {
        return parameters;
    }

    public boolean getBooleanParameter(String name)
    {
        // Only a stored Boolean.TRUE gives true; a missing name, null or Integer 1 all give false.
        return Boolean.TRUE.equals(parameters.get(name));
    }

    public String getStringParameter(String name)
    {
        return (String)parameters.get(name);
    }
}
