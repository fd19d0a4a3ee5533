package androidx.lifecycle;

/**
 * A live value that can be set (AndroidX MutableLiveData under its shrunk name); i(observer)
 * removes an observer.
 */
public class G_2 extends MutableLiveData {
    public void i(Observer observer) {
        removeObserver(observer);
    }
}
