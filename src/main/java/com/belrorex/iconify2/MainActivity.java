package com.belrorex.iconify2;

import A2.c_2;

import C2.j_2;

import N1.g_2;

import R2.h;
import R2.q_2;

import V2.e;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.T_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;

import c3.x_2;

import com.google.android.material.appbar.MaterialToolbar;

import app.icons.IconRecord;

import g.B_2;
import g.I_2;
import g.N_2;
import g.k_2;

import g0.d_2;

import j0.v_2;

import java.util.HashSet;
import java.util.List;

import m0.i_2;

import settings.PreferencesService;

import t3.l_2;

import ui.RecordsEqualityCallback;

import viewmodel.FavoritesViewModel;
import viewmodel.IconRecordViewModel;

public final class MainActivity extends k_2 implements c_2 {
    public static final int DEFAULT_VALUE;

    public FrameLayout container;
    public RecordsEqualityCallback binding;
    public d_2 appBarConfiguration;

    public IconRecordViewModel viewModel;
    public final PreferencesService prefs;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The record comes back unchanged once "seeded_demo_flags" is true in the "Local" preferences.
     * Otherwise the result is always a copy, with the flag set only for names in the list below.
     */
    public static final IconRecord seedDemoFlags(MainActivity activity, IconRecord record, e rng) {
        SharedPreferences prefs = activity.getSharedPreferences("Local", MODE_PRIVATE);
        if (prefs.getBoolean("seeded_demo_flags", false)) return record;

        List<String> flaggedIds = L1.a_2.y(new String[]{
            "pile-of-poo", "cold-face", "man-facepalming", 
            "face-with-symbols-on-mouth", "fire"
        });
        
        boolean isFlagged = flaggedIds.contains(record.name);

        if (isFlagged) {
            int up = rng.c(10) + 5;
            int down = rng.c(5);
            SharedPreferences votes = activity.getSharedPreferences("Votes", MODE_PRIVATE);
            // Votes that already exist are left untouched.
            if (!votes.contains("up_" + record.name) && !votes.contains("down_" + record.name)) {
                votes.edit()
                    .putInt("up_" + record.name, up < 0 ? 0 : up)
                    .putInt("down_" + record.name, down >= 0 ? down : 0)
                    .apply();
            }
        }
        
        return IconRecord.copy(record, 0L, isFlagged, 1535);
    }

    /**
     * Reuses the shared PreferencesService, creating and publishing a new one only while none
     * exists yet.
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
        String theme = this.prefs.getThemeName();
        // A missing theme name and an unrecognised one both fall back to the same default theme.
        if (theme != null) {
            switch (theme) {
            case "Dark":
                setTheme(2131951912);
                break;
            case "Triad":
                setTheme(2131952473);
                break;
            case "DeepPurple":
                setTheme(2131951913);
                break;
            case "Accent":
                setTheme(2131951616);
                break;
            default:
                setTheme(2131951917);
                break;
            }
        } else {
            setTheme(2131951917);
        }

        g_2.M(getWindow(), false);
        super.onCreate(bundle);

        View inflate = getLayoutInflater().inflate(2131492892, null, false);
        // Without this toolbar view the layout cannot be bound, and the else branch below throws
        // with the resource name.
        MaterialToolbar materialToolbar = (MaterialToolbar) k1.g_2.i(inflate, 2131296813);
        if (materialToolbar != null) {
            CoordinatorLayout root = (CoordinatorLayout) inflate;
            this.binding = new RecordsEqualityCallback(2, materialToolbar, root);
            setContentView(root);

            SharedPreferences prefs = getSharedPreferences("Local", Context.MODE_PRIVATE);
            // Onboarding opens only on the first launch. The flag is written with apply(), after
            // the activity has been started.
            if (!prefs.getBoolean("onboarding_shown", false)) {
                Intent intent = new Intent(this, OnboardingActivity.class);
                startActivity(intent);
                prefs.edit().putBoolean("onboarding_shown", true).apply();
            }

            RecordsEqualityCallback recordsEqualityCallback = this.binding;
            if (recordsEqualityCallback != null) {
                // Install the toolbar as the support action bar.
                Toolbar toolbar = (MaterialToolbar) recordsEqualityCallback.toolbar;
                B_2 delegate = (B_2) o();
                // The toolbar is installed only when the delegate's host is an Activity. A
                // window-decor action bar must not already be present, or this throws.
                if (delegate.k instanceof Activity) {
                    delegate.B();
                    g_2 actionBar = delegate.p;
                    if (actionBar instanceof N_2) {
                        throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                    }
                    delegate.q = null;
                    if (actionBar != null) {
                        actionBar.G();
                    }
                    delegate.p = null;
                    Object host = delegate.k;
                    // The title comes from the host Activity when there is one, otherwise from the
                    // title the delegate holds.
                    I_2 toolbarActionBar = new I_2(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.r, delegate.n);
                    delegate.p = toolbarActionBar;
                    delegate.n.c = toolbarActionBar.e;
                    toolbar.setBackInvokedCallbackEnabled(true);
                    delegate.b();
                }

                i_2 navController = l_2.q(this).b;
                int i = v_2.i;
                u2.k_2 predicate = new u2.k_2();
                HashSet set = new HashSet();
                // Only the graph's start destination is top-level, so only there is Up hidden.
                int startId = a.a_2.h(navController.g()).c.a;
                set.add(startId);
                this.appBarConfiguration = new d_2(set, predicate);
                // Keep the action bar in sync with the current destination.
                n0.a_2 listener = new n0.a_2(this, this.appBarConfiguration);
                navController.o.add(listener);
                j_2 backStack = navController.f;
                // The listener is added after navigation may already have happened, so it gets the
                // current back-stack entry at once.
                if (!backStack.isEmpty()) {
                    j0.h entry = (j0.h) backStack.last();
                    listener.a(navController.a_3, entry.c, entry.i.a());
                }
            } else {
                h.k("binding");
                throw null;
            }

            x_2.q(T_2.d(this), null, null, new c1.e(this, null, 2), 3);

            d0_2 store = d();
            b0_2 factory = j();
            g0.e extras = c();
            B.l_2 provider = new B.l_2(store, factory, extras);
            // The key is the provider's default-key prefix plus the class name. Local and
            // anonymous classes have no qualified name and are rejected.
            R2.d_2 viewModelClass = q_2.a(IconRecordViewModel.class);
            String qualifiedName = viewModelClass.b();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // With the same key, the provider returns the same ViewModel instance across
            // recreations.
            this.viewModel = (IconRecordViewModel) provider.k(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296813)));
        }

        d0_2 store = d();
        b0_2 factory = j();
        g0.e extras = c();
        B.l_2 provider = new B.l_2(store, factory, extras);
        R2.d_2 favoritesClass = q_2.a(FavoritesViewModel.class);
        String favoritesName = favoritesClass.b();
        if (favoritesName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        FavoritesViewModel favoritesViewModel = (FavoritesViewModel) provider.k(favoritesClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(favoritesName));

        x_2.q(T_2.d(this), null, null, new f3.j_2(this, null, 4), 3);

        // Both labels are set only when a support action bar exists.
        g_2 supportActionBar = p();
        if (supportActionBar != null) {
            supportActionBar.T(getString(2131886122));
        }
        if (supportActionBar != null) {
            supportActionBar.S(getString(2131886178));
        }
    }

    @Override
    public final boolean w() {
        j0.x_2 navController = l_2.q(this);
        d_2 appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration != null) {
            navController.b.f();
            return navController.c() || super.w();
        }
        // Reaching this means onCreate never assigned the configuration, so the call fails.
        h.k("appBarConfiguration");
        throw null;
    }
}
