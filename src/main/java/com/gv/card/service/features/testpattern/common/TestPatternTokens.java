/*
 * Maps each token constant to the string used in keys. tokenName returns that string, and
 * equalsName tests a candidate against it.
 */
package com.gv.card.service.features.testpattern.common;

import com.gv.card.service.commons.key.Token;

public enum TestPatternTokens implements Token
{
    DASHBOARD("Dashboard"),
    COLOR_BARS("ColorBars"),
    GLOBAL_TEST_PATTERN("GloballTestPattern"),
    INPUT_PATTERN_ENABLE("InputPatternEnable"),
    OUTPUT_PATTERN_ENABLE("OutputPatternEnable"),
    AUDIO_TONE_ENABLE_LINE1("AudioToneEnableLine1"),
    AUDIO_TONE_ENABLE_LINE2("AudioToneEnableLine2"),
    VIDEO_COLOR_MODE("VideoColorMode"),
    COLOR_FILL("ColorFill"),
    TONE_AMPLITUDE("ToneAmplitude"),
    TONE_FREQUENCY("ToneFrequency"),
    TRANSPORT_MODE("TransportMode"),
    SCAN_RATE("ScanRate"),
    CARD_BYPASS("CardBypass");

    private String token;

    TestPatternTokens(String token)
    {
        this.token = token;
    }

    @Override
    public String tokenName()
    {
        return this.token;
    }

    @Override
    public boolean equalsName(String name)
    {
        // Compares against the stored token string, not the enum constant name, with an exact,
        // case-sensitive match.
        return this.token.equals(name);
    }
}
