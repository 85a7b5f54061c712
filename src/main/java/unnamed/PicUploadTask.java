/*
 * Uploads one grid picture, found by its adapter index, and keeps that entry's progress and error
 * state in step. The constructor resets the entry to progress 0 with no error and redraws. The
 * background step compresses the file and sends it as one part. onPostExecute stores the parsed
 * result and marks the entry 100. If an exception is thrown, UploadFailureRunnable is posted
 * instead and the null result ends onPostExecute early.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client2608000.BaseActivity;
import cn.ralrotra.client2608000.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask {
    final WeShopEvaluationView view;
    /**
     * Adapter position of the entry, read again at every step, so the entry must stay at this
     * index while the task runs.
     */
    int index;
    private PicInfoResult result;

    @Override
    protected final Object doInBackground(Object[] params) {
        return uploadPicture();
    }

    @Override
    protected final void onPostExecute(Object resultObject) {
        PicInfoResult picInfoResult = (PicInfoResult) resultObject;
        // A failed upload keeps the failure state UploadFailureRunnable set.
        if (picInfoResult == null)
            return;
        WeShopEvaluationView.getPicResults(this.view).add(picInfoResult);
        // Progress 100 hides the percentage and overlay on the next redraw.
        WeShopEvaluationView.getAdapter(this.view).getEntry(this.index).progress = 100;
        WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
    }

    public PicUploadTask(WeShopEvaluationView evaluationView, int index) {
        this.view = evaluationView;
        this.index = index;
        // These writes and notifyDataSetChanged run on the constructing thread, so the task has to
        // be built on the main thread, as UploadClickListener does.
        WeShopEvaluationView.getAdapter(this.view).getEntry(this.index).errorFlag = 0;
        WeShopEvaluationView.getAdapter(this.view).getEntry(this.index).progress = 0;
        WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
    }

    private PicInfoResult uploadPicture() {
        try {
            byte[] data = null;
            if (WeShopEvaluationView.getAdapter(this.view).getEntry(this.index).type == 1) {
                Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getPicPath(this.view, WeShopEvaluationView.getAdapter(this.view).getEntry(this.index).picId));
                data = BitmapUtil.compress(bitmap, false);
            }
            ActionParamItem[] parts = new ActionParamItem[1];
            // One part with file name Camera.jpg and content type image/jpeg, with picId passed in
            // string form.
            parts[0] = new ActionParamItem("Camera.jpg", data, WeShopEvaluationView.getAdapter(this.view).getEntry(this.index).picId + "", "image/jpeg");
            BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
            String url = "http://www.upload-server.example/api/PicUpload." + ApiUrlBuilder.format;
            String params = "itemId=0&picType=2" + ApiUrlBuilder.buildParams(activity);
            // The handler, adapter and entry go to uploadFile together with the part, and the
            // response is parsed into the result.
            this.result = new PicInfoResult(HttpClient.uploadFile(activity, url, params, parts, WeShopEvaluationView.getHandler(this.view), WeShopEvaluationView.getAdapter(this.view), WeShopEvaluationView.getAdapter(this.view).getEntry(this.index)));
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopEvaluationView.getHandler(this.view).post(new UploadFailureRunnable(this));
        }
        return this.result;
    }
}
