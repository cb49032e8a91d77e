/*
 * Stand-in for ImageGridActivity of ImagePicker (com.lzy.imagepicker.ui), which no registry here
 * serves: a grid of the image files in the pictures folders (the shared Pictures folder and the
 * app's own), newest first. Tapping marks or unmarks an image, up to ImagePicker's limit; the done
 * button answers ImagePicker.RESULT_CODE_ITEMS with the picks, an ArrayList of ImageItem under
 * ImagePicker.EXTRA_RESULT_ITEMS (a single pick cropped when ImagePicker's crop is on).
 * With a camera app on the device (and showCamera), a photo can be taken; EXTRAS_TAKE_PICKERS
 * asks for that at once and returns the photo.
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.talnono.doctor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends AppCompatActivity {

    /** Boolean extra: take a photo straight away. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final int REQUEST_TAKE_PHOTO = 1001;

    private final List<File> images = new ArrayList<>();
    private final List<Integer> picked = new ArrayList<>();
    private ImagePicker picker;
    private GridAdapter adapter;
    private Button doneButton;
    private TextView emptyText;
    private boolean takeOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_image_grid);
        picker = ImagePicker.getInstance();
        GridView grid = findViewById(R.id.stub_image_grid_list);
        emptyText = findViewById(R.id.stub_image_grid_empty);
        doneButton = findViewById(R.id.stub_image_grid_done);
        Button cameraButton = findViewById(R.id.stub_image_grid_camera);

        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(position);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<File> files = new ArrayList<>();
                for (int index : picked) {
                    files.add(images.get(index));
                }
                finishWith(files);
            }
        });
        boolean canTake = picker.isShowCamera() && cameraApp() != null;
        cameraButton.setVisibility(canTake ? View.VISIBLE : View.GONE);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });

        loadImages();
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false) && cameraApp() != null) {
            takeOnly = true;
            takePhoto();
        }
    }

    /** The folders searched for images. */
    private List<File> pictureFolders() {
        List<File> folders = new ArrayList<>();
        folders.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        File own = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (own != null) {
            folders.add(own);
        }
        return folders;
    }

    /**
     * Images come only from listing the files in these two folders and their subfolders, unlike
     * ImagePicker, which queries the MediaStore for the device's images.
     */
    private void loadImages() {
        images.clear();
        picked.clear();
        for (File folder : pictureFolders()) {
            collect(folder);
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        emptyText.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void collect(File folder) {
        File[] files = folder != null ? folder.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
            } else if (isImage(file.getName())) {
                images.add(file);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    private void toggle(int position) {
        Integer index = position;
        if (picked.contains(index)) {
            picked.remove(index);
        } else if (picker.getSelectLimit() == 1) {
            picked.clear();
            picked.add(index);
        } else if (picked.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, getString(R.string.stub_image_grid_limit, picker.getSelectLimit()),
                    Toast.LENGTH_SHORT).show();
        } else {
            picked.add(index);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText(getString(R.string.stub_image_grid_done, picked.size(), picker.getSelectLimit()));
        doneButton.setEnabled(!picked.isEmpty());
    }

    private void finishWith(List<File> files) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : files) {
            String path = file.getAbsolutePath();
            // A single pick is cropped around its middle here with no crop screen, unlike
            // ImagePicker, which opens a crop screen where the user places the frame.
            if (picker.isCrop() && files.size() == 1 && picker.getSelectLimit() == 1) {
                try {
                    path = picker.cropImage(this, path).getAbsolutePath();
                } catch (IOException e) {
                    Toast.makeText(this, R.string.stub_image_grid_unreadable, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            ImageItem item = new ImageItem();
            item.path = path;
            item.name = new File(path).getName();
            items.add(item);
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private Intent cameraApp() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        return intent.resolveActivity(getPackageManager()) != null ? intent : null;
    }

    private void takePhoto() {
        Intent intent = cameraApp();
        if (intent != null) {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        // The photo arrives only as the camera app's small "data" bitmap, because no output file
        // is passed. ImagePicker instead gives the camera a file, which receives the full-size
        // picture.
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? data.getExtras().get("data") : null;
        if (!(photo instanceof Bitmap)) {
            if (takeOnly) {
                finish();
            }
            return;
        }
        // The camera's picture is saved in the app's pictures folder, so it shows in the grid.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            Toast.makeText(this, R.string.stub_image_grid_unreadable, Toast.LENGTH_SHORT).show();
            return;
        }
        if (takeOnly) {
            finishWith(Collections.singletonList(file));
        } else {
            loadImages();
            toggle(images.indexOf(file));
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public File getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout cell = (LinearLayout) convertView;
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            if (cell == null) {
                cell = new LinearLayout(parent.getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                int pad = size / 20;
                cell.setPadding(pad, pad, pad, pad);
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new LinearLayout.LayoutParams(size - 2 * pad, size - 2 * pad));
                TextView name = new TextView(parent.getContext());
                name.setSingleLine(true);
                name.setTextSize(12);
                cell.addView(name);
            }
            File file = images.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView name = (TextView) cell.getChildAt(1);
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(ImageGridActivity.this, file.getAbsolutePath(), image, size, size);
            }
            boolean isPicked = picked.contains(position);
            name.setText(isPicked ? "✓ " + file.getName() : file.getName());
            cell.setBackgroundColor(isPicked ? 0xFF4CAF50 : 0x00000000);
            name.setTextColor(isPicked ? 0xFFFFFFFF : 0xFF333333);
            return cell;
        }
    }
}
