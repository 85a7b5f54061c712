/*
 * Holds one visited URL and a flag stored with it in the activity's history.
 */
package unnamed;

public final class HistoryItem
{
  public boolean flag = false;
  public String url = "";

  public HistoryItem(String url, boolean unusedFlag, boolean flag)
  {
    this.url = url;
    this.flag = flag;
  }
}
