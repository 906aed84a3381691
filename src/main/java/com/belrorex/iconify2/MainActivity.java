/*
 * Main screen host. It applies the saved theme, inflates the toolbar layout, shows onboarding on
 * first launch, wires the toolbar to the navigation graph and starts two coroutines on the
 * activity's lifecycle scope. It shares the "Local" SharedPreferences file with PreferencesService
 * and seedDemoFlags, and seedDemoFlags also writes vote counts to the "Votes" file. onCreate must
 * run before onSupportNavigateUp, because onCreate sets appBarConfiguration.
 */
package com.belrorex.iconify2;

import kotlin.jvm.internal.Intrinsics;

import random.XorWowRandom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import jobs.Builders;

import com.google.android.material.appbar.MaterialToolbar;

import app.icons.IconRecord;

import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import settings.PreferencesService;

import ui.ActivityMainBinding;

import viewmodel.FavoritesViewModel;
import viewmodel.IconRecordViewModel;

public final class MainActivity extends AppCompatActivity implements HomeWindowCallback {
    public static final int DEFAULT_VALUE;

    public FrameLayout container;
    public ActivityMainBinding binding;
    public AppBarConfiguration appBarConfiguration;

    public IconRecordViewModel viewModel;
    public final PreferencesService prefs;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Flags a record when its name is one of five fixed names, and seeds random vote counts for
     * flagged records once per record. When the "seeded_demo_flags" preference is true it returns
     * the same record unchanged. Otherwise it returns a copy built with the flag result, whether
     * or not the record was flagged.
     */
    public static final IconRecord seedDemoFlags(MainActivity activity, IconRecord record, XorWowRandom rng) {
        SharedPreferences prefs = activity.getSharedPreferences("Local", MODE_PRIVATE);
        if (prefs.getBoolean("seeded_demo_flags", false)) return record;

        List<String> flaggedIds = CollectionsKt.listOf(new String[]{
            "pile-of-poo", "cold-face", "man-facepalming", 
            "face-with-symbols-on-mouth", "fire"
        });
        
        boolean isFlagged = flaggedIds.contains(record.name);

        if (isFlagged) {
            // nextInt(n) yields 0..n-1, so up falls in 5..14 and down in 0..4; for example, draws
            // of 3 and 2 give 8 up votes and 2 down votes.
            int up = rng.nextInt(10) + 5;
            int down = rng.nextInt(5);
            SharedPreferences votes = activity.getSharedPreferences("Votes", MODE_PRIVATE);
            // Votes that already exist are left untouched.
            if (!votes.contains("up_" + record.name) && !votes.contains("down_" + record.name)) {
                // Both counts are written in one edit under up_<name> and down_<name>; apply
                // commits to disk asynchronously.
                votes.edit()
                    .putInt("up_" + record.name, up < 0 ? 0 : up)
                    .putInt("down_" + record.name, down >= 0 ? down : 0)
                    .apply();
            }
        }
        
        return IconRecord.copy(record, 0L, isFlagged, 1535);
    }

    /**
     * Reuses the shared PreferencesService when one already exists; otherwise it creates one while
     * holding LOCK and publishes it for later activities to reuse.
     */
    public MainActivity() {
        PreferencesService pe = PreferencesService.instance;
        if (pe == null) {
            synchronized (PreferencesService.LOCK) {
                pe = new PreferencesService();
                PreferencesService.instance = pe;
            }
        }
        this.prefs = pe;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The saved theme has to be applied before any view is inflated.
        this.prefs.preferences = getSharedPreferences("Local", MODE_PRIVATE);
        // getThemeName reads the preferences assigned just above, so that assignment must come
        // first. A null or unrecognised name falls back to the base Theme_Iconify.
        String theme = this.prefs.getThemeName();
        if (theme != null) {
            switch (theme) {
            case "Dark":
                setTheme(R.style.Theme_Iconify_Dark);
                break;
            case "Triad":
                setTheme(R.style.Theme_Iconify_Triad);
                break;
            case "DeepPurple":
                setTheme(R.style.Theme_Iconify_DeepPurple);
                break;
            case "Accent":
                setTheme(R.style.Theme_Iconify_Accent);
                break;
            default:
                setTheme(R.style.Theme_Iconify);
                break;
            }
        } else {
            setTheme(R.style.Theme_Iconify);
        }

        // Lets content draw behind the system bars. Like the theme, this is set before
        // super.onCreate and before inflation.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(bundle);

        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The toolbar is the one required child; if it is absent, the outer else branch throws a
        // NullPointerException naming the resource.
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
        if (materialToolbar != null) {
            CoordinatorLayout root = (CoordinatorLayout) inflate;
            this.binding = new ActivityMainBinding(2, materialToolbar, root);
            setContentView(root);

            SharedPreferences prefs = getSharedPreferences("Local", Context.MODE_PRIVATE);
            // Onboarding starts only while the flag is unset. The flag is written right after
            // starting it, so onboarding appears once even if the user leaves it early.
            if (!prefs.getBoolean("onboarding_shown", false)) {
                Intent intent = new Intent(this, OnboardingActivity.class);
                startActivity(intent);
                prefs.edit().putBoolean("onboarding_shown", true).apply();
            }

            ActivityMainBinding binding = this.binding;
            if (binding != null) {
                // Install the toolbar as the support action bar.
                Toolbar toolbar = binding.toolbar;
                setSupportActionBar(toolbar);

                NavController navController = navController();
                HashSet set = new HashSet();
                // Only the graph's start destination is treated as top-level, so it shows no Up
                // arrow while every other destination does.
                int startId = NavGraph.Companion.findStartDestination(navController.getGraph()).getId();
                set.add(startId);
                this.appBarConfiguration = new AppBarConfiguration.Builder(set).build();
                // Keep the action bar in sync with the current destination.
                NavigationUI.setupActionBarWithNavController(this, navController, this.appBarConfiguration);
            } else {
                // binding was assigned a few lines above, so this branch only guards the field
                // read.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Screen setup runs on the activity's lifecycle scope, which ties the work to this
            // activity's lifetime.
            Builders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ScreenSetupCoroutine(this, null, 2), 3);

            // The provider returns the same ViewModel instance across recreations.
            this.viewModel = new ViewModelProvider(this).get(IconRecordViewModel.class);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.toolbar)));
        }

        FavoritesViewModel favoritesViewModel = new ViewModelProvider(this).get(FavoritesViewModel.class);

        // Database work is started only after both view models have been obtained from the
        // provider.
        Builders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new DatabaseCoroutine(this, null, 4), 3);

        ActionBar supportActionBar = getSupportActionBar();
        // Both the title and the subtitle come from string resources and are skipped when no
        // action bar is installed.
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.app_name));
        }
        if (supportActionBar != null) {
            supportActionBar.setSubtitle(getString(R.string.icon_subtitle));
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation goes through the navigation graph first, and the default activity handling
        // runs only when the graph cannot navigate. This throws if called before onCreate has set
        // appBarConfiguration.
        NavController navController = navController();
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration != null) {
            return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
        }
        Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
        throw null;
    }

    /** The NavController of the activity's navigation host. */
    public final NavController navController() {
        // Throws if no NavHostFragment exists under nav_host_fragment, because the result of the
        // cast is dereferenced directly.
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }
}
