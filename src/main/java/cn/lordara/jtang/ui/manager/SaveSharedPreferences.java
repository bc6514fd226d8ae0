/*
 * Stores one bitmap as Base64 text of its PNG bytes under the single key "image" in the private
 * "testSP" preferences, and reads it back into an ImageView. Each save overwrites the previous
 * image; get falls back to the launcher icon when nothing decodes to bytes.
 */
package cn.lordara.jtang.ui.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import cn.lordara.jtang.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SaveSharedPreferences {
    public static void save(Bitmap bitmap, Context context) {
        String imageString;

        //Bitmap -> byte[]
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value of 80.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        //byte[] -> base64 string
        imageString = Base64.encodeToString(imageBytes, Base64.DEFAULT);

        SharedPreferences sharedPreferences = context.getSharedPreferences("testSP", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString("image", imageString);
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        sharedPreferencesEditor.commit();
        Log.e("image",imageString);
    }

    public static void get(Context context, ImageView imageView) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("testSP", Context.MODE_PRIVATE);
        //使用base64位置读取再转为byte[]数据
        byte[] imageBytes = Base64.decode(sharedPreferences.getString("image", ""), Base64.DEFAULT);
        if (imageBytes.length == 0) {
            // No stored image: show the default icon
            imageView.setImageResource(R.mipmap.ic_launcher);
        } else {
            // byte[] -> InputStream -> Bitmap means converting from Base64string to Bitmap
            InputStream is = new ByteArrayInputStream(imageBytes);
            // decodeStream returns null for bytes that are not a decodable image, and
            // setImageBitmap(null) then leaves the view empty.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            imageView.setImageBitmap(bitmap);
        }
    }
}
