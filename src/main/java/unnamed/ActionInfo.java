/*
 * Mutable result holder whose fields start as empty strings, false and UrlActionType.OTHER.
 */
package unnamed;

public final class ActionInfo {
    public String message = "";
    public String picture = "";
    public Boolean status = false;
    public String returnCode = "";
    public UrlActionType type = UrlActionType.OTHER;
    public Boolean hasMore = false;
}
