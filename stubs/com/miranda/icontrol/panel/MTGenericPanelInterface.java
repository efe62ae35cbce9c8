// Stand-in for iControl's MTGenericPanelInterface, written from this project's calls.
package com.miranda.icontrol.panel;

import java.awt.Container;

import javax.swing.JComponent;

public interface MTGenericPanelInterface
{
    JComponent insertItem(Container panel, String name, String info, int row, int col, int rowSpan, int colSpan, int type);
}
