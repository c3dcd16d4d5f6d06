// Stand-in for AndroidX ActivityCompat; a_2 is its permission-result callback.
package b.i.b;

public class c_2 {
    public interface a_2 {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
