/*
 * Six kinds of URL action, with OTHER used as ActionInfo's default.
 */
package unnamed;

public enum UrlActionType {
    ACTIONGROUP,
    ACTIONID,
    ACTION,
    ACTIONITEM,
    ACTIONITEMS,
    OTHER
}
