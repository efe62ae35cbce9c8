/*
 * Checks IOTestUI's control layout and what its controls send. The panel's sender records each
 * name and value in sent. collect walks the UI's component tree, indexing named components by name
 * and gathering label texts. The test then expects a checkbox for each of the 20 enable keys and
 * sliders for tone amplitude and frequency. It also expects the group labels and checks the value
 * types two clicks send.
 */
package com.gv.card.service.features.testpattern.ui;

import static com.gv.card.service.CardService.key;
import static com.gv.card.service.CardService.keys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.testpattern.common.TestPatternTokens;
import com.miranda.icontrol.beans.HorizontalSlider;
import com.miranda.icontrol.beans.MTCheckBox;
import com.miranda.icontrol.panel.MTGenericPanel;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;

import org.junit.Test;

public class IOTestUITest
{
    /**
     * The list is flat: each send adds the name, then the value.
     */
    private final List<Object> sent = new ArrayList<>();
    private final Map<String, Component> controls = new HashMap<>();
    private final List<String> labels = new ArrayList<>();

    @Test
    public void panelHoldsAControlPerKeyAndSendsWhatTheUserSets()
    {
        final Key amplitude = key(TestPatternTokens.TONE_AMPLITUDE, null);
        final Key frequency = key(TestPatternTokens.TONE_FREQUENCY, null);
        final TestPatternTokens[] enables = {TestPatternTokens.INPUT_PATTERN_ENABLE, TestPatternTokens.OUTPUT_PATTERN_ENABLE,
                TestPatternTokens.AUDIO_TONE_ENABLE_LINE1, TestPatternTokens.AUDIO_TONE_ENABLE_LINE2};
        MTGenericPanel panel = new MTGenericPanel((name, value) -> sent.addAll(Arrays.asList(name, value)));
        collect(new IOTestUI(panel, keys(enables[0]), key(enables[0], null), keys(enables[1]), key(enables[1], null),
                keys(enables[2]), key(enables[2], null), keys(enables[3]), key(enables[3], null),
                key(TestPatternTokens.VIDEO_COLOR_MODE, null), key(TestPatternTokens.COLOR_FILL, null), amplitude, frequency));

        for (TestPatternTokens token : enables)
        {
            // The null index gives the token's All key.
            for (Integer index : Arrays.asList(1, 2, 3, 4, null))
            {
                // The message names the token and index, so a failure shows which key lacks a
                // checkbox.
                assertTrue(token + " " + index, controls.get(key(token, index).name()) instanceof MTCheckBox);
            }
        }
        assertTrue(controls.get(amplitude.name()) instanceof HorizontalSlider);
        assertTrue(controls.get(frequency.name()) instanceof HorizontalSlider);
        assertTrue(labels.containsAll(Arrays.asList("1-4", "5-8")));

        ((MTCheckBox)controls.get(key(enables[0], 1).name())).doClick();
        // The click selects the input-pattern box, which must send Boolean TRUE.
        assertEquals(Arrays.asList(key(enables[0], 1).name(), Boolean.TRUE), sent);
        // The list is cleared so the next assertion sees only the second click.
        sent.clear();
        ((MTCheckBox)controls.get(key(enables[2], 1).name())).doClick();
        // A tone box sends Integer 1 instead, the type CardService seeds tone keys with.
        assertEquals(Arrays.asList(key(enables[2], 1).name(), 1), sent);
    }

    private void collect(Container container)
    {
        for (Component component : container.getComponents())
        {
            // Labels are listed, not indexed; any other named component is indexed, and a repeated
            // name replaces the earlier one.
            if (component instanceof JLabel)
            {
                labels.add(((JLabel)component).getText());
            }
            else if (component.getName() != null)
            {
                controls.put(component.getName(), component);
            }
            // Each JComponent is a Container, so the walk also descends into checkboxes and
            // sliders.
            collect((Container)component);
        }
    }
}
