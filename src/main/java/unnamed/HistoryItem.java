package unnamed;

public final class HistoryItem
{
  public boolean flag = false;
  public String url = "";

  public HistoryItem(String paramString, boolean paramBoolean1, boolean paramBoolean2)
  {
    this.url = paramString;
    this.flag = paramBoolean2;
  }
}
