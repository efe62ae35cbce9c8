package com.gv.card.service.features.testpattern.ui;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.testpattern.common.TestPatternConstants;
import com.miranda.icontrol.beans.HorizontalSlider;
import com.miranda.icontrol.beans.MTCheckBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.beans.PropertyVetoException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IOTestUI extends JPanel
{
    private static final long serialVersionUID = 1L;
    /**
     * Creates each bound widget through insertItem, given the target pane, the key name and info,
     * grid placement and a widget-type number.
     */
    private final MTGenericPanelInterface owner;
    private final Key[] INPUT_ENABLE_PATTERN;
    private final Key INPUT_ENABLE_PATTERN_ALL;
    private final Key[] OUTPUT_ENABLE_PATTERN;
    private final Key OUTPUT_ENABLE_PATTERN_ALL;
    private final Key[] LINE1_ENABLE_TONE;
    private final Key LINE1_ENABLE_TONE_ALL;
    private final Key[] LINE2_ENABLE_TONE;
    private final Key LINE2_ENABLE_TONE_ALL;
    private final Key VIDEO_COLOR_MODE;
    private final Key COLOR_FILL;
    private final Key TONE_AMPLITUDE;
    private final Key TONE_FREQUENCY;

    public IOTestUI(MTGenericPanelInterface owner,
                    Key[] inputPatternEnableKey,
                    Key inputPatternEnableAllKey,
                    Key[] outputPatternEnableKey,
                    Key outputPatternEnableAllKey,
                    Key[] audioToneEnable1Key,
                    Key audioToneEnableAll1Key,
                    Key[] audioToneEnable2Key,
                    Key audioToneEnableAll2Key,
                    Key videoColorModeKey,
                    Key colorFillKey,
                    Key audioToneAmplitudeKey,
                    Key audioToneFrequencyKey)
    {
        this.owner = owner;
        this.INPUT_ENABLE_PATTERN = inputPatternEnableKey;
        this.INPUT_ENABLE_PATTERN_ALL = inputPatternEnableAllKey;
        this.OUTPUT_ENABLE_PATTERN = outputPatternEnableKey;
        this.OUTPUT_ENABLE_PATTERN_ALL = outputPatternEnableAllKey;
        this.LINE1_ENABLE_TONE = audioToneEnable1Key;
        this.LINE1_ENABLE_TONE_ALL = audioToneEnableAll1Key;
        this.LINE2_ENABLE_TONE = audioToneEnable2Key;
        this.LINE2_ENABLE_TONE_ALL = audioToneEnableAll2Key;
        this.VIDEO_COLOR_MODE = videoColorModeKey;
        this.COLOR_FILL = colorFillKey;
        this.TONE_AMPLITUDE = audioToneAmplitudeKey;
        this.TONE_FREQUENCY = audioToneFrequencyKey;
        // Runs last so that every key field is assigned before the builders read it.
        initComponents();
    }

    private void initComponents()
    {
        final int TOTAL_GRID_HEIGHT = 13;

        // The three group panes are placed inside this grid by the numeric arguments passed to
        // createGroupPane in each builder.
        setLayout(new MTGridLayout(TOTAL_GRID_HEIGHT, 1));

        // build io subpanels
        try
        {
            // Builds the three panes in the order they fill the grid.
            initPatternEnablePanel();
            initAudioEnablePanel();
            initAudioPatternPanel();
        }
        catch (PropertyVetoException e)
        {
            // Rethrows the checked widget exception unchecked, so construction fails as a whole
            // instead of returning a half-built panel.
            throw new IllegalStateException(e);
        }
    }


    private void initPatternEnablePanel() throws PropertyVetoException
    {
        // this section is for configuring the test panel
        MTGenericPanel.InsetBorderedPanel patternEnablePanel = MTGenericPanel.createGroupPane(this, "Pattern Enable", 3, 13, 0, 0, 3, 1);
        // first add the indexing labels for inputs and outputs
        final int LABEL_SIZE = 3;
        JLabel inputLabel = new JLabel(TestPatternConstants.INPUTS, JLabel.CENTER);
        inputLabel.setBorder(BorderFactory.createLoweredSoftBevelBorder());
        // Row labels span the first LABEL_SIZE columns; the numbered index columns start right
        // after them.
        patternEnablePanel.add(inputLabel, new MTGridLayoutConstraint(1, 0, 1, LABEL_SIZE));
        JLabel outputLabel = new JLabel(TestPatternConstants.OUTPUTS, JLabel.CENTER);
        outputLabel.setBorder(BorderFactory.createLoweredSoftBevelBorder());
        patternEnablePanel.add(outputLabel, new MTGridLayoutConstraint(2, 0, 1, LABEL_SIZE));

        // add an "All" checkbox for input and output test pattern
        final int ALL_BUTTON_COL = LABEL_SIZE + Math.max(INPUT_ENABLE_PATTERN.length, OUTPUT_ENABLE_PATTERN.length);
        JLabel allLabel = new JLabel(TestPatternConstants.ALL, JLabel.CENTER);
        allLabel.setBorder(BorderFactory.createLoweredSoftBevelBorder());
        patternEnablePanel.add(allLabel, new MTGridLayoutConstraint(0, ALL_BUTTON_COL, 1, 1));

        // Goes in row 1, beside the Inputs label. The cast assumes insertItem returns an
        // MTCheckBox for this key, and any other widget throws ClassCastException.
        MTCheckBox inputEnableAllCheckBox = (MTCheckBox)owner.insertItem(patternEnablePanel, INPUT_ENABLE_PATTERN_ALL.name(), INPUT_ENABLE_PATTERN_ALL.info(), 1, ALL_BUTTON_COL, 1, 1, 2);
        inputEnableAllCheckBox.setTextVisible(false);
        // The pattern checkboxes send boolean values; the audio tone checkboxes below do not set
        // this.
        inputEnableAllCheckBox.setSendBoolean(true);
        inputEnableAllCheckBox.setFramed(false);
        inputEnableAllCheckBox.setBorder(BorderFactory.createLoweredSoftBevelBorder());

        MTCheckBox outputEnableAllCheckBox = (MTCheckBox)owner.insertItem(patternEnablePanel, OUTPUT_ENABLE_PATTERN_ALL.name(), OUTPUT_ENABLE_PATTERN_ALL.info(), 2, ALL_BUTTON_COL, 1, 1, 2);
        outputEnableAllCheckBox.setTextVisible(false);
        outputEnableAllCheckBox.setSendBoolean(true);
        outputEnableAllCheckBox.setFramed(false);
        outputEnableAllCheckBox.setBorder(BorderFactory.createLoweredSoftBevelBorder());

        // now insert all the io patterns
        for (int i = 0; i < Math.max(INPUT_ENABLE_PATTERN.length, OUTPUT_ENABLE_PATTERN.length); i++)
        {
            // first insert the I/O indices
            JLabel ioEnableLabel = new JLabel(Integer.toString(i + 1), JLabel.CENTER);
            ioEnableLabel.setBorder(BorderFactory.createLoweredSoftBevelBorder());
            // Index labels in row 0 are 1-based, so i = 0 shows "1" at column LABEL_SIZE.
            patternEnablePanel.add(ioEnableLabel, new MTGridLayoutConstraint(0, LABEL_SIZE + i, 1, 1));

            // With 4 inputs and 2 outputs, index columns 5 and 6 get an input box only, and the
            // output cell stays empty.
            if (i < INPUT_ENABLE_PATTERN.length)
            {
                // Input Checkbox
                MTCheckBox inputEnableCheckBox = (MTCheckBox)owner.insertItem(patternEnablePanel, INPUT_ENABLE_PATTERN[i].name(), INPUT_ENABLE_PATTERN[i].info(), 1, LABEL_SIZE + i, 1, 1, 2);
                inputEnableCheckBox.setTextVisible(false);
                inputEnableCheckBox.setSendBoolean(true);
                inputEnableCheckBox.setFramed(false);
                inputEnableCheckBox.setBorder(BorderFactory.createLoweredSoftBevelBorder());
            }

            // Output boxes go in row 2, under the Outputs label, at the same index columns as the
            // inputs.
            if (i < OUTPUT_ENABLE_PATTERN.length)
            {
                // output checkbox
                MTCheckBox outputEnableCheckBox = (MTCheckBox)owner.insertItem(patternEnablePanel, OUTPUT_ENABLE_PATTERN[i].name(), OUTPUT_ENABLE_PATTERN[i].info(), 2, LABEL_SIZE + i, 1, 1, 2);
                outputEnableCheckBox.setTextVisible(false);
                outputEnableCheckBox.setSendBoolean(true);
                outputEnableCheckBox.setFramed(false);
                outputEnableCheckBox.setBorder(BorderFactory.createLoweredSoftBevelBorder());
            }
        }
    }

    private void initAudioEnablePanel() throws PropertyVetoException
    {
        // add options for Audio Pattern Enable
        MTGenericPanel.InsetBorderedPanel audioEnablePanel = MTGenericPanel.createGroupPane(this, "Audio Enable", 4, Math.max(LINE1_ENABLE_TONE.length, LINE2_ENABLE_TONE.length) + 2, 3, 0, 4, 1);
        // insert the labels and checkboxes for each audio tone
        for (int i = 0; i < Math.max(LINE1_ENABLE_TONE.length, LINE2_ENABLE_TONE.length); i++)
        {
            // first insert the number line labels
            JLabel line1EnableLabel = new JLabel(Integer.toString(i + 1), JLabel.CENTER);
            line1EnableLabel.setBorder(BorderFactory.createLoweredSoftBevelBorder());
            audioEnablePanel.add(line1EnableLabel, new MTGridLayoutConstraint(0, i, 1, 1));
            if (i < LINE1_ENABLE_TONE.length)
            {
                MTCheckBox line1EnableCheckBox = (MTCheckBox)owner.insertItem(audioEnablePanel, LINE1_ENABLE_TONE[i].name(), LINE1_ENABLE_TONE[i].info(), 1, i, 1, 1, 2);
                line1EnableCheckBox.setTextVisible(false);
                line1EnableCheckBox.setFramed(false);
                line1EnableCheckBox.setBorder(BorderFactory.createLoweredSoftBevelBorder());
            }

            if (i < LINE2_ENABLE_TONE.length)
            {
                MTCheckBox line2EnableCheckBox = (MTCheckBox)owner.insertItem(audioEnablePanel, LINE2_ENABLE_TONE[i].name(), LINE2_ENABLE_TONE[i].info(), 2, i, 1, 1, 2);
                line2EnableCheckBox.setTextVisible(false);
                line2EnableCheckBox.setFramed(false);
                line2EnableCheckBox.setBorder(BorderFactory.createLoweredSoftBevelBorder());
            }

            // now put the number labels for line 2 tones, continuing after line 1
            JLabel line2EnableLabel = new JLabel(Integer.toString(i + 1 + LINE1_ENABLE_TONE.length), JLabel.CENTER);
            line2EnableLabel.setBorder(BorderFactory.createLoweredSoftBevelBorder());
            audioEnablePanel.add(line2EnableLabel, new MTGridLayoutConstraint(3, i, 1, 1));
        }

        // now put in the "All" button for both lines
        JLabel line1EnableAllLabel = new JLabel(String.format("%d-%d", 1, LINE1_ENABLE_TONE.length), JLabel.CENTER);
        line1EnableAllLabel.setBorder(BorderFactory.createLoweredSoftBevelBorder());
        audioEnablePanel.add(line1EnableAllLabel, new MTGridLayoutConstraint(0, LINE1_ENABLE_TONE.length, 1, 2));

        MTCheckBox line1EnableAllCheckBox = (MTCheckBox)owner.insertItem(audioEnablePanel, LINE1_ENABLE_TONE_ALL.name(), LINE1_ENABLE_TONE_ALL.info(), 1, LINE1_ENABLE_TONE.length, 1, 2, 2);
        line1EnableAllCheckBox.setTextVisible(false);
        line1EnableAllCheckBox.setFramed(false);
        line1EnableAllCheckBox.setBorder(BorderFactory.createLoweredSoftBevelBorder());

        MTCheckBox line2EnableAllCheckBox = (MTCheckBox)owner.insertItem(audioEnablePanel, LINE2_ENABLE_TONE_ALL.name(), LINE2_ENABLE_TONE_ALL.info(), 2, LINE2_ENABLE_TONE.length, 1, 2, 2);
        line2EnableAllCheckBox.setTextVisible(false);
        line2EnableAllCheckBox.setFramed(false);
        line2EnableAllCheckBox.setBorder(BorderFactory.createLoweredSoftBevelBorder());

        JLabel line2EnableAllLabel = new JLabel(String.format("%d-%d", LINE1_ENABLE_TONE.length + 1, LINE1_ENABLE_TONE.length + LINE2_ENABLE_TONE.length), JLabel.CENTER);
        line2EnableAllLabel.setBorder(BorderFactory.createLoweredSoftBevelBorder());
        audioEnablePanel.add(line2EnableAllLabel, new MTGridLayoutConstraint(3, LINE2_ENABLE_TONE.length, 1, 2));
    }

    private void initAudioPatternPanel() throws PropertyVetoException
    {
        // add options for Audio Pattern
        MTGenericPanel.InsetBorderedPanel audioPatternPanel = MTGenericPanel.createGroupPane(this, "Audio Pattern", 2, 1, 9, 0, 4, 1);
        // The sliders go in rows 0 and 1 of a one-column pane. The cast assumes insertItem returns
        // a HorizontalSlider for this widget type.
        HorizontalSlider amplitudeSlider = (HorizontalSlider)owner.insertItem(audioPatternPanel, TONE_AMPLITUDE.name(), TONE_AMPLITUDE.info(), 0, 0, 1, 1, 26);
        amplitudeSlider.setDescription("Amplitude");
        HorizontalSlider frequencySlider = (HorizontalSlider)owner.insertItem(audioPatternPanel, TONE_FREQUENCY.name(), TONE_FREQUENCY.info(), 1, 0, 1, 1, 26);
        // Sets the visible caption; the key's own name is not used as the caption.
        frequencySlider.setDescription("Frequency");
    }
}
