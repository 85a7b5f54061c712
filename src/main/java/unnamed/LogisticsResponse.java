package unnamed;

import java.io.Serializable;

public final class LogisticsResponse implements Serializable {
    private static final long serialVersionUID = 3865222970888937086L;

    public ResponseStatus statusInfo;
    public Logistics logisticInfo;
    public String title;

    public LogisticsResponse(id jsonobject)
            throws ic
    {
        if(jsonobject != null)
        {
            // Each field is null when its key is absent or the input is null; title then falls
            // back to "".
            statusInfo = jsonobject.h("StatusInfo") ? new ResponseStatus(jsonobject.e("StatusInfo")) : null;
            logisticInfo = jsonobject.h("LogisticInfo") ? new Logistics(jsonobject.e("LogisticInfo")) : null;
            title = jsonobject.h("Title") ? jsonobject.g("Title") : "";
        }
    }
}
