// Stand-in for iControl's MTParameter, written from this project's calls: it only carries the value.
package com.miranda.icontrol.service;

public class MTParameter
{
    private final Object value;

    // type, b and n are iControl's own settings of the parameter, not used by the stand-in
    public MTParameter(Object value, int type, boolean b, int n)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }
}
