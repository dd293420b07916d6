package webvtt;

import java.util.Set;

/**
 * One "::cue" rule: what it targets and what it sets. The int fields use -1 for unset and 1 for
 * set; fontSizeUnit is 1 px, 2 em, 3 percent.
 */
public final class CssStyle {
    public String targetId;
    public String targetTag;
    public Set targetClasses;
    public String targetVoice;
    public String fontFamily;
    public boolean hasFontColor;
    public boolean hasBackgroundColor;
    public boolean combineUpright;
    public int fontColor;
    public int backgroundColor;
    public int lineThrough;
    public int underline;
    public int bold;
    public int italic;
    public int fontSizeUnit;
    public int rubyPosition;
    public float fontSize;
}
