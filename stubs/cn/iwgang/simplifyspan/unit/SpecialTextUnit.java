package cn.iwgang.simplifyspan.unit;

/**
 * Stand-in for SimplifySpan (cn.iwgang): a piece of text with its colour and click unit.
 */
public class SpecialTextUnit {
    public final String text;
    public int textColor;
    public SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit unit) {
        this.clickableUnit = unit;
        return this;
    }
}
