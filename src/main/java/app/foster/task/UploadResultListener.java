package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import org.json.JSONObject;

import app.util.ImageUrls;
import d.d.a.d_2;
import d.n.a.d.w;
import d.n.a.e.q;

/**
 * The cover flag decides whether the uploaded key becomes the cover image or another photo.
 */
public class UploadResultListener implements q
{

	public final UploadRunnable owner;
	public final String path;

	public UploadResultListener(UploadRunnable owner, String path)
	{
		this.owner = owner;
		this.path = path;
	}

	@Override
	public void a(String response, w result, JSONObject requestData)
	{
		if (owner.owner.activity.coverPicking)
		{
			owner.owner.activity.coverImage = path;
			d_2.f(owner.owner.activity.context).load(ImageUrls.url5v3(owner.owner.activity.coverImage)).a(owner.owner.activity.ivCoverImage);
			// Only the cover branch dismisses progress here; the photo branch continues through
			// addPhotoUrl.
			owner.owner.activity.dismissProgress();
		}
		else
		{
			FosterMyInfoActivity.addPhotoUrl(owner.owner.activity, path);
		}
	}
}
