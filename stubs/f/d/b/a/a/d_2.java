// Stand-in for Google Mobile Ads' AdRequest; d_2.a stands in for its Builder, a() for build().
package f.d.b.a.a;

public class d_2 {

    d_2() {
    }

    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
