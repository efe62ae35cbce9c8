// Stand-in for iControl's HorizontalSlider, written from this project's calls.
package com.miranda.icontrol.beans;

import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

public class HorizontalSlider extends JSlider
{
    private static final long serialVersionUID = 1L;

    // sends its Integer value once the user lets go of it
    public HorizontalSlider(Consumer<Object> sender)
    {
        addChangeListener(e ->
        {
            if (!getValueIsAdjusting())
            {
                sender.accept(getValue());
            }
        });
    }

    public void setDescription(String description)
    {
        setBorder(BorderFactory.createTitledBorder(description));
    }
}
