// Stub of a download library: the manager type.
package h.g.a;

public interface i_2 {
    final class a_4 {
        public static i_2 a(j_2 configuration) {
            return new h.g.a.c0.d(configuration);
        }
    }
}
