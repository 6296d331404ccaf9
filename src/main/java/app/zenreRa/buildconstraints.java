package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/** Builds the GridBagConstraints of the layouts.   <br>
 *  fill:   N none, B both, H horizontal, V vertical <br>
 *  anchor: LS line start, LE line end, FLS first line start,
 *  FLE first line end, LLS last line start, LLE last line end,
 *  C center, N north, S south, E east, W west
 */
public class buildconstraints
{
    public GridBagConstraints setconstraints(int gridx, int gridy, int gridwidth, int gridheight,
            double weightx, double weighty, String fill, String anchor,
            int top, int left, int bottom, int right)
    {
        return new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty,
                getanchor(anchor), getfill(fill), new Insets(top, left, bottom, right), 0, 0);
    }

    public GridBagConstraints gcons(int gridx, int gridy, int gridwidth, int gridheight,
            double weightx, double weighty, String fill, String anchor)
    {
        return setconstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, fill, anchor, 0, 0, 0, 0);
    }

    private int getfill(String fill)
    {
        if (fill.equals("B")) return GridBagConstraints.BOTH;
        if (fill.equals("H")) return GridBagConstraints.HORIZONTAL;
        if (fill.equals("V")) return GridBagConstraints.VERTICAL;
        return GridBagConstraints.NONE;
    }

    private int getanchor(String anchor)
    {
        if (anchor.equals("LS")) return GridBagConstraints.LINE_START;
        if (anchor.equals("LE")) return GridBagConstraints.LINE_END;
        if (anchor.equals("FLS")) return GridBagConstraints.FIRST_LINE_START;
        if (anchor.equals("FLE")) return GridBagConstraints.FIRST_LINE_END;
        if (anchor.equals("LLS")) return GridBagConstraints.LAST_LINE_START;
        if (anchor.equals("LLE")) return GridBagConstraints.LAST_LINE_END;
        if (anchor.equals("N")) return GridBagConstraints.NORTH;
        if (anchor.equals("S")) return GridBagConstraints.SOUTH;
        if (anchor.equals("E")) return GridBagConstraints.EAST;
        if (anchor.equals("W")) return GridBagConstraints.WEST;
        return GridBagConstraints.CENTER;
    }
}
