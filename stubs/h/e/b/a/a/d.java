// Stand-in for the ad SDK: shows no ad, calls nothing outside; an ad request and its builder.
package h.e.b.a.a;

public class d {
    public static class a {
        public d a() {
            return new d();
        }
    }
}
