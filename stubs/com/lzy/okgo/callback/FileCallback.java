// Stand-in for OkGo 3 (com.lzy.okgo), not served by Maven Central: only the members this app calls.
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes the answer body to a file and delivers that file. Without a folder it uses the app's
 * external "Download" files dir; without a name, the last segment of the url.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir;
        if (destFileDir != null) {
            dir = new File(destFileDir);
        } else {
            Context context = OkGo.getInstance().getContext();
            if (context == null) throw new IllegalStateException("OkGo.getInstance().init(app) was not called");
            // OkGo uses a download folder on shared external storage instead.
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        String name = destFileName;
        if (name == null) {
            // OkGo first tries the Content-Disposition header for the name.
            String last = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
            name = last.isEmpty() ? "download" : last;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) throw new IOException("no body");
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
