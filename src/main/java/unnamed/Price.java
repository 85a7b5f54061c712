package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class Price implements Serializable {
    private static final long serialVersionUID = 8438491871967971742L;

    public String amount;
    public String symbol;
    private String priceTag;
    
    public Price(JSONObject jsonobject)
            throws JSONException
    {
        if(jsonobject != null)
        {
            // With null input all three strings stay null.
            symbol = jsonobject.has("Symbol") ? jsonobject.getString("Symbol") : "";
            priceTag = jsonobject.has("PriceTag") ? jsonobject.getString("PriceTag") : "";
            amount = jsonobject.has("Price") ? jsonobject.getString("Price") : "";
            if(jsonobject.has("Currency"))
                jsonobject.getInt("Currency");
        }
    }
    
    public final String formatPrice()
    {
        // A price without an amount shows nothing.
        if(amount == null || amount.length() == 0)
            return "";
        double amountValue = Double.parseDouble(amount);        
        // Negative amounts put the sign before the symbol: tag "", symbol "$", amount "-3.50"
        // gives "-$3.5". The double is printed, not the string.
        return amountValue >= 0 ? priceTag + symbol + amount : priceTag + "-" + symbol + Math.abs(amountValue);
    }
}
