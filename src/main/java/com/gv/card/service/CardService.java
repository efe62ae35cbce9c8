/*
 * Starts a demo of the test-pattern feature on one shared StateTracker. main builds every key with
 * key() and keys() and registers a handler standing for iControl, whose observer prints the
 * dashboard. It seeds the card's values through that handler, then creates and initialises
 * TestPatternFeature on the same tracker, so both use one store. Last, on the Swing event thread,
 * it opens a window whose panel sends each user change back through the iControl handler as a
 * one-parameter message.
 */
package com.gv.card.service;

import com.gv.card.service.behaviour.PropertiesUiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.testpattern.TestPatternFeature;
import com.gv.card.service.features.testpattern.common.TestPatternConstants;
import com.gv.card.service.features.testpattern.common.TestPatternFilters;
import com.gv.card.service.features.testpattern.common.TestPatternTokens;
import com.gv.card.service.features.testpattern.ui.IOTestUI;
import com.gv.card.service.tracker.StateTracker;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatusInfo;

import java.util.Collections;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// The start: the card's parameters, the test-pattern feature and the I/O test panel, joined
public class CardService
{
    /**
     * keys() numbers the indexed keys from 1 to IO_COUNT, so 4 gives indices 1 to 4.
     */
    private static final int IO_COUNT = 4;

    public static void main(String[] args)
    {
        // Each row of four indexed keys pairs with one All key of the same token, made with index
        // null.
        final Key[] inputPatternEnable = keys(TestPatternTokens.INPUT_PATTERN_ENABLE);
        final Key inputPatternEnableAll = key(TestPatternTokens.INPUT_PATTERN_ENABLE, null);
        final Key[] outputPatternEnable = keys(TestPatternTokens.OUTPUT_PATTERN_ENABLE);
        final Key outputPatternEnableAll = key(TestPatternTokens.OUTPUT_PATTERN_ENABLE, null);
        final Key[] line1ToneEnable = keys(TestPatternTokens.AUDIO_TONE_ENABLE_LINE1);
        final Key line1ToneEnableAll = key(TestPatternTokens.AUDIO_TONE_ENABLE_LINE1, null);
        final Key[] line2ToneEnable = keys(TestPatternTokens.AUDIO_TONE_ENABLE_LINE2);
        final Key line2ToneEnableAll = key(TestPatternTokens.AUDIO_TONE_ENABLE_LINE2, null);
        final Key videoColorMode = key(TestPatternTokens.VIDEO_COLOR_MODE, null);
        final Key colorFill = key(TestPatternTokens.COLOR_FILL, null);
        final Key toneAmplitude = key(TestPatternTokens.TONE_AMPLITUDE, null);
        final Key toneFrequency = key(TestPatternTokens.TONE_FREQUENCY, null);
        final Key transportMode = key(TestPatternTokens.TRANSPORT_MODE, null);
        final Key scanRate = key(TestPatternTokens.SCAN_RATE, null);
        final Key cardBypass = key(TestPatternTokens.CARD_BYPASS, null);

        // the iControl side: prints each change of the dashboard
        final StateTracker tracker = new StateTracker();
        final StateHandler iControl = tracker.apply(event ->
        {
            // The event's state holds only the keys of the dashboard unit, so this reads its info
            // entry, expects an MTParameter wrapping an MTStatusInfo, and prints the first status.
            MTStatusInfo info = (MTStatusInfo)((MTParameter)event.getState().getParameter(TestPatternConstants.DASHBOARD.info())).getValue();
            System.out.println(info.label + ": " + info.status[0].status + " " + info.status[0].uiText.trim());
        });
        // The print runs only when the dashboard's info key changes, because that key is the only
        // one in this unit.
        iControl.addInterests(Collections.singleton(new UnitOfWork("dashboard", Collections.singletonList(TestPatternConstants.DASHBOARD.info()))));

        // the card's starting values, as its hardware would report them
        final RuntimeMessage card = new RuntimeMessage();
        // concat yields 10 keys here: four input keys, four output keys, then the two All keys.
        for (Key key : concat(inputPatternEnable, outputPatternEnable, inputPatternEnableAll, outputPatternEnableAll))
        {
            card.addParameter(key.name(), false);
        }
        // Tone enables start as Integer 0, the type the tone checkboxes send in IOTestUITest, so a
        // later equal value counts as no change.
        for (Key key : concat(line1ToneEnable, line2ToneEnable, line1ToneEnableAll, line2ToneEnableAll))
        {
            card.addParameter(key.name(), 0);
        }
        card.addParameter(transportMode.name(), "3G");
        card.addParameter(scanRate.name(), "1080p59.94");
        card.addParameter(cardBypass.name(), false);
        card.addParameter(toneAmplitude.name(), 50);
        card.addParameter(toneFrequency.name(), 1000);
        // No key has an owner yet, since only requestOwnership fills the tracker's owners map, so
        // every value that differs from the empty store is stored.
        iControl.set(card);

        // The feature is created after the seeding, on the same tracker, so the store it shares
        // already holds these values; it gets the same 10 pattern-enable keys as the seeding loop.
        new TestPatternFeature(tracker, new PropertiesUiMetadataProvider("ui-metadata.properties"), transportMode, scanRate, cardBypass,
                concat(inputPatternEnable, outputPatternEnable, inputPatternEnableAll, outputPatternEnableAll)).init();

        // The sender prints each change and pushes it through the iControl handler, so a value for
        // a key owned by another handler is not stored.
        SwingUtilities.invokeLater(() ->
        {
            MTGenericPanel panel = new MTGenericPanel((name, value) ->
            {
                System.out.println(name + " = " + value);
                RuntimeMessage message = new RuntimeMessage();
                message.addParameter(name, value);
                iControl.set(message);
            });
            panel.add(new IOTestUI(panel, inputPatternEnable, inputPatternEnableAll, outputPatternEnable, outputPatternEnableAll,
                    line1ToneEnable, line1ToneEnableAll, line2ToneEnable, line2ToneEnableAll,
                    videoColorMode, colorFill, toneAmplitude, toneFrequency));
            JFrame frame = new JFrame("Test Pattern");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(panel);
            frame.pack();
            frame.setVisible(true);
        });
    }

    // a card key, like TestPatternConstants.DASHBOARD; index null for a key of the whole card
    public static Key key(TestPatternTokens token, Integer index)
    {
        // With filter name F and token name T, index 2 gives F-2-T and null gives F-T.
        return KeyWorker.filter(TestPatternFilters.TEST_PATTERN, index).token(token);
    }

    // the key of each of the card's four inputs, outputs or tones of a line
    public static Key[] keys(TestPatternTokens token)
    {
        final Key[] keys = new Key[IO_COUNT];
        for (int i = 0; i < IO_COUNT; i++)
        {
            // i + 1 makes keys[0] index 1 and keys[3] index 4.
            keys[i] = key(token, i + 1);
        }
        return keys;
    }

    // the two key rows, then the two All keys
    private static Key[] concat(Key[] first, Key[] second, Key firstAll, Key secondAll)
    {
        // Two slots follow both rows: rows of 4 give length 10, with firstAll at 8 and secondAll
        // at 9.
        final Key[] keys = new Key[first.length + second.length + 2];
        System.arraycopy(first, 0, keys, 0, first.length);
        System.arraycopy(second, 0, keys, first.length, second.length);
        keys[keys.length - 2] = firstAll;
        keys[keys.length - 1] = secondAll;
        return keys;
    }
}
