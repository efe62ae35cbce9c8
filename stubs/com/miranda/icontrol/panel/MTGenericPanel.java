// Stand-in for iControl's MTGenericPanel, written from this project's calls. The sender stands in
// for iControl's link to the card: each control it inserts hands the user's changes to it.
package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.HorizontalSlider;
import com.miranda.icontrol.beans.MTCheckBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;

import java.awt.Container;
import java.util.function.BiConsumer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class MTGenericPanel extends JPanel implements MTGenericPanelInterface
{
    private static final long serialVersionUID = 1L;
    private final transient BiConsumer<String, Object> sender;

    public MTGenericPanel(BiConsumer<String, Object> sender)
    {
        this.sender = sender;
    }

    // type 2 is a checkbox, type 26 a horizontal slider
    @Override
    public JComponent insertItem(Container panel, String name, String info, int row, int col, int rowSpan, int colSpan, int type)
    {
        JComponent item;
        switch (type)
        {
            case 2:
                item = new MTCheckBox(name, value -> sender.accept(name, value));
                break;
            case 26:
                item = new HorizontalSlider(value -> sender.accept(name, value));
                break;
            default:
                throw new IllegalArgumentException("Unknown item type " + type);
        }
        item.setName(name);
        panel.add(item, new MTGridLayoutConstraint(row, col, rowSpan, colSpan));
        return item;
    }

    public static InsetBorderedPanel createGroupPane(Container parent, String title, int rows, int cols, int row, int col, int rowSpan, int colSpan)
    {
        InsetBorderedPanel pane = new InsetBorderedPanel();
        pane.setBorder(BorderFactory.createTitledBorder(title));
        pane.setLayout(new MTGridLayout(rows, cols));
        parent.add(pane, new MTGridLayoutConstraint(row, col, rowSpan, colSpan));
        return pane;
    }

    public static class InsetBorderedPanel extends JPanel
    {
        private static final long serialVersionUID = 1L;
    }
}
