// Stand-in for iControl's MTGridLayout, written from this project's calls: a GridBagLayout
// whose rows and columns share the extra space equally.
package com.miranda.icontrol.beans;

import java.awt.GridBagLayout;
import java.util.Arrays;

public class MTGridLayout extends GridBagLayout
{
    private static final long serialVersionUID = 1L;

    public MTGridLayout(int rows, int cols)
    {
        rowWeights = new double[rows];
        columnWeights = new double[cols];
        Arrays.fill(rowWeights, 1.0);
        Arrays.fill(columnWeights, 1.0);
    }
}
