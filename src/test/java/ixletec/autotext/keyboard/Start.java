/*
 * Finds the launcher activity through the package manager rather than naming a class, drives it
 * through create, start and resume, and prints the activity and application class names, the
 * number of groups in its expandable list, and each group's header with its row count.
 */
package ixletec.autotext.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its Android host: launches the manifest's launcher activity
 * and prints what its screen shows. Run by the README's start command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Gives null when the manifest declares no launcher activity, and the next statement then
        // throws NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent lets the activity see the intent a real launch would deliver.
        Activity activity = Robolectric.buildActivity(launcher, launch).create().start().resume().get();

        ExpandableListAdapter list = ((ExpandableListView) activity.findViewById(R.id.lvExp)).getExpandableListAdapter();
        System.out.println(activity.getClass().getName() + " started in " + activity.getApplication().getClass().getName());
        System.out.println(list.getGroupCount() + " groups");
        for (int g = 0; g < list.getGroupCount(); g++) {
            System.out.println("group " + g + " \"" + list.getGroup(g) + "\": " + list.getChildrenCount(g) + " rows");
        }
    }
}
