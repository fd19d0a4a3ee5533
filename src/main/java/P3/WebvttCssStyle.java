package P3;

import java.util.Collections;
import java.util.Set;

/**
 * A WebVTT CSS rule: the selector (a id, b tag, c classes, d voice) and the
 * declared style (e font family, f color and g its flag, h background and i its flag, j
 * underline, k bold, l italic, m font-size unit (1 px, 2 em, 3 %) and n its size, o ruby
 * position, p text-combine-upright); -1 marks a value as not set.
 */
public final class WebvttCssStyle {
    public String a = "";
    public String b = "";
    public Set<String> c = Collections.emptySet();
    public String d = "";
    public String e;
    public int f;
    public boolean g;
    public int h;
    public boolean i;
    public int j = -1;
    public int k = -1;
    public int l = -1;
    public int m = -1;
    public float n;
    public int o = -1;
    public boolean p;
}
