package com.gv.card.service.features.testpattern.common;

import com.gv.card.service.commons.key.Token;

public enum TestPatternTokens implements Token
{
    DASHBOARD("Dashboard"),
    COLOR_BARS("ColorBars"),
    GLOBAL_TEST_PATTERN("GloballTestPattern");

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
        return this.token.equals(name);
    }
}
