// Stand-in for the billing library's PurchaseInfo: a purchase's JSON data and its signature.
package f.c.a.a.a;

public class e_2 {
    public final String b;
    public final String c;

    public e_2(String responseData, String signature) {
        this.b = responseData;
        this.c = signature;
    }
}
