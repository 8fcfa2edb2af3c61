package result;

import androidx.activity.result.ActivityResultCallback;

/** An activity result callback whose result arrives in onResult(Object). */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
