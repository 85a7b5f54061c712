/*
 * Holds two lists, labels and values, and a title; nothing here fills them, so all three start
 * null.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class LabelledLists implements Serializable
{
    private static final long serialVersionUID = -2736644078906586621L;

    public List labels;
    public List values;
    public String title;

    public LabelledLists()
    {
    }
}
