// Stand-in for iControl's MTCheckBox, written from this project's calls.
package com.miranda.icontrol.beans;

import java.util.function.Consumer;

import javax.swing.JCheckBox;

public class MTCheckBox extends JCheckBox
{
    private static final long serialVersionUID = 1L;
    private boolean textHidden;
    private boolean sendBoolean;

    // sends Boolean.TRUE/FALSE on a toggle when set to send booleans, else Integer 1/0
    public MTCheckBox(String text, Consumer<Object> sender)
    {
        super(text);
        setHorizontalAlignment(CENTER);
        setBorderPainted(true);
        addActionListener(e -> sender.accept(sendBoolean ? isSelected() : (isSelected() ? 1 : 0)));
    }

    @Override
    public String getText()
    {
        return textHidden ? "" : super.getText();
    }

    public void setTextVisible(boolean visible)
    {
        textHidden = !visible;
        revalidate();
        repaint();
    }

    public void setSendBoolean(boolean sendBoolean)
    {
        this.sendBoolean = sendBoolean;
    }

    // cosmetic: an unframed box paints its border flat, and still paints it
    public void setFramed(boolean framed)
    {
        setBorderPaintedFlat(!framed);
    }
}
