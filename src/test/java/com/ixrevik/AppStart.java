/*
 * A hand-run scenario that starts the app from its manifest launcher, logs in through the login
 * screen, starts it again and prints the class of each activity reached.
 */
package com.ixrevik;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The README's start command, not part of the test run: the replacement backend plus the
 * manifest's launcher activity under Robolectric. It prints each screen the app reaches on a fresh
 * install, then logs in with -Dphone/-Dpassword (registered at the backend first) and starts the
 * launcher again, which shows the start advert fetched at the first start, and leaves it.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        // These defaults apply when the properties are not given.
        String phone = System.getProperty("phone", "13800000000");
        String password = System.getProperty("password", "123456");
        System.out.println("backend on 127.0.0.1:" + backend.port());

        Activity launcher = launch();
        Activity login = follow(launcher);
        print(login);

        // Without -Dname, the name is the fixed prefix plus the phone's last four digits. The
        // account must exist at the backend before the login screen sends its request.
        register(phone, password, System.getProperty("name", "球员" + phone.substring(phone.length() - 4)));
        type(login, R.id.et_user_phone, phone);
        type(login, R.id.et_user_password, password);
        System.out.println("log in as " + phone);
        click(login, R.id.btn_user_login);
        // Waits for the login request and its callback so the activity the login started can be
        // followed.
        settle();
        print(follow(login));

        System.out.println("start again");
        Activity advert = follow(launch());
        print(advert);
        click(advert, R.id.back);
        print(follow(advert));
    }

    private Activity launch() {
        // Resolves the launcher from the manifest: the first activity in the app's own package
        // that answers MAIN with the LAUNCHER category.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        // setup() drives the activity through create, start and resume; settle then lets its first
        // requests finish.
        Activity launcher = Robolectric.buildActivity(activityClass(main), main).setup().get();
        print(launcher);
        settle();
        return launcher;
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getName());
    }
}
