// Stand-in for iControl's MTStatusInfo, written from this project's calls.
package com.miranda.icontrol.service;

public class MTStatusInfo
{
    public final String label;
    public final MTStatus[] status;

    public MTStatusInfo(String label, MTStatus[] status)
    {
        this.label = label;
        this.status = status;
    }
}
