// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse), which is not served: forResult opens the
// system picker (ACTION_GET_CONTENT) for the chosen mime types. Counting, grid size, orientation,
// thumbnail scale and the image engine shape Matisse's own grid, which the system picker replaces, so
// they are accepted and not used; maxSelectable above 1 allows several items.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        if (mMatisse.getActivity() == null) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        String type = null;
        for (MimeType mimeType : mMimeTypes) {
            String name = mimeType.toString();
            names.add(name);
            String group = name.substring(0, name.indexOf('/')) + "/*";
            type = type == null || type.equals(group) ? group : "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(type)
                .putExtra(Intent.EXTRA_MIME_TYPES, names.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        mMatisse.getActivity().startActivityForResult(intent, requestCode);
    }
}
