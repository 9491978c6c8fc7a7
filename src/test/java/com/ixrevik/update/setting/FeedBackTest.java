/*
 * Drives the feedback flow from the me tab to the edit screen with the MeTabTestBase helpers, then
 * checks what the backend state kept. A picked picture is fed back as an activity result carrying
 * a select_result list, and the ShadowFileImageDecoder shadow lets the screen decode that file.
 * The first test answers the kept feedback in the backend and reopens the list to see the answer.
 * The second submits without settling after the picture result, so the upload is still pending
 * when the form is sent.
 */
package com.ixrevik.update.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.FeedbackServices;

/**
 * Sending feedback with a picture from the "me" tab, and reading it back with the staff's
 * answer.
 */
@Config(shadows = ShadowFileImageDecoder.class)
public class FeedBackTest extends MeTabTestBase {

    /**
     * Writes a blank 40 by 30 RGB PNG into the app's cache directory and returns its absolute
     * path, which the tests hand over as the picked file; every call overwrites the same file.
     */
    private String picture() throws Exception {
        File file = new File(app.getCacheDir(), "feedback.png");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    @Test
    public void feedbackWithAPictureIsSentAndReadBackWithItsAnswer() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.rl_feed_back);
        FeedBackActivity feedBack = (FeedBackActivity) follow(main);
        click(feedBack, R.id.tv_feed_back);
        FeedBackEditActivity edit = (FeedBackEditActivity) follow(feedBack);

        // Nothing has been typed or picked yet, so the refusal toast can only come from the
        // empty-content check.
        click(edit, R.id.tv_title_right);
        assertEquals("请输入你的建议！", lastToast());

        click(edit, R.id.iv_add_pic);
        Intent selector = shadowOf(edit).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture());
        // The selector intent the screen started is answered directly with RESULT_OK and a
        // one-path select_result list, so no picker screen ever runs.
        shadowOf(edit).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The success toast is only expected once settle has let the upload finish.
        settle();
        assertEquals("图片上传成功！", lastToast());

        type(edit, R.id.et_context, "比赛报名希望能设置截止时间");
        type(edit, R.id.et_contact_information, "13900000016");
        click(edit, R.id.tv_title_right);
        settle();
        assertEquals("提交成功，感谢您的反馈！", lastToast());
        assertTrue(edit.isFinishing());

        List<FeedbackServices.Feedback> kept = state().part(FeedbackServices.Feedbacks.class).of(memberId);
        assertEquals(1, kept.size());
        assertEquals("13900000016", kept.get(0).getContact());
        // The kept picture URL must start with the upload host's prefix, so a local path or an
        // empty value fails; the value itself is the failure message.
        assertTrue(kept.get(0).getPicUrls(), kept.get(0).getPicUrls().startsWith("http://cdn-host.example/upload/"));

        // The answer is set in the backend state only, so the reopened FeedBackActivity must fetch
        // the list again to show it.
        kept.get(0).answer("已加入报名截止时间，感谢建议");
        click(main, R.id.rl_feed_back);
        FeedBackActivity again = (FeedBackActivity) follow(main);
        RecyclerView list = (RecyclerView) again.findViewById(R.id.rv_feed_back);
        assertEquals("比赛报名希望能设置截止时间", rowText(list, 0, R.id.tv_feed_context));
        assertEquals("已加入报名截止时间，感谢建议", rowText(list, 0, R.id.tv_answer_context));
    }

    @Test
    public void feedbackSentWhileItsPictureIsUploadingKeepsThePicture() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.rl_feed_back);
        FeedBackActivity feedBack = (FeedBackActivity) follow(main);
        click(feedBack, R.id.tv_feed_back);
        FeedBackEditActivity edit = (FeedBackEditActivity) follow(feedBack);
        type(edit, R.id.et_context, "希望能看到对手的历史战绩");
        type(edit, R.id.et_contact_information, "13900000016");

        click(edit, R.id.iv_add_pic);
        Intent selector = shadowOf(edit).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture());
        shadowOf(edit).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Submit comes straight after the picture result with no settle between, yet the kept
        // feedback must still carry the uploaded picture's URL.
        click(edit, R.id.tv_title_right);
        settle();

        assertTrue(edit.isFinishing());
        List<FeedbackServices.Feedback> kept = state().part(FeedbackServices.Feedbacks.class).of(memberId);
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).getPicUrls(), kept.get(0).getPicUrls().startsWith("http://cdn-host.example/upload/"));
    }
}
