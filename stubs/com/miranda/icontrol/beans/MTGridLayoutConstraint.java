// Stand-in for iControl's MTGridLayoutConstraint, written from this project's calls:
// a GridBagConstraints for a cell that fills its span.
package com.miranda.icontrol.beans;

import java.awt.GridBagConstraints;

public class MTGridLayoutConstraint extends GridBagConstraints
{
    private static final long serialVersionUID = 1L;

    public MTGridLayoutConstraint(int row, int col, int rowSpan, int colSpan)
    {
        gridy = row;
        gridx = col;
        gridheight = rowSpan;
        gridwidth = colSpan;
        fill = BOTH;
    }
}
