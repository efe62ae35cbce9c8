// Stand-in for iControl's MTStatus, written from this project's calls.
package com.miranda.icontrol.service;

public class MTStatus
{
    public final int status;
    public final String message;
    public final String uiText;

    // s is an iControl text the stand-in does not keep
    public MTStatus(String message, String s, String uiText, int status)
    {
        this(message, status, uiText);
    }

    public MTStatus(String message, int status, String uiText)
    {
        this.message = message;
        this.status = status;
        this.uiText = uiText;
    }
}
