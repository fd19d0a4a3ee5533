/*
 * Builds the game screen. onCreateView inflates the layout and binds its required children into a
 * HeaderBinding. onViewCreated then reads the app config and fills the image, play button and
 * description from its game entry. It also wires the click and pull-to-refresh listeners, asks the
 * GameViewModel to load, and observes its loading, result, event and message streams. binding is
 * written only in onCreateView, so every later read depends on that call having run first. The
 * view model is created lazily, on first access through viewModelDelegate.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import app.bridge.BaseInjectFragment;
import app.bridge.FunctionObserverAdapter;
import bridge.TagClickListener;
import app.lambda.DispatchLambda;
import app.ui.binding.HeaderBinding;
import kotlin.LazyKt;
import app.util.ViewBinder;

import storage.AppDataStore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarel.app.fragment.ClickDispatcher;
import com.torlarel.app.game.GameViewModel;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Game;

import callback.CompletionCallback;

import delegates.AdapterDetails;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import androidx.lifecycle.ViewModelLazy;
import app.async.RunBlockingHelper;
import kotlin.coroutines.EmptyCoroutineContext;

public final class GameFragment extends BaseInjectFragment {
    /**
     * Nothing is created at construction; the view model is made on the first getValue call.
     * ViewModelLazy takes the view model class, then the store, factory and extras producers in
     * that order, and all three read the same lazily resolved owner.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Assigned only in onCreateView; every read checks for null and throws an
     * uninitialized-property error, so touching it before the view exists fails at once.
     */
    public HeaderBinding binding;
    /**
     * Filled once per view creation in onViewCreated and may be null. In that case every
     * game-driven text, image and color lookup yields null and is either skipped or passed on as
     * null.
     */
    public AppVersion.AppConfig appConfig;
    public AppDataStore viewModelFactory;

    public GameFragment() {
        super(17);
        CompletionCallback ownerProducer = new CompletionCallback(24, this);
        final CompletionCallback storeOwnerProducer = new CompletionCallback(25, ownerProducer);
        // LazyThreadSafetyMode.NONE resolves the owner on first access without locking. The three
        // producers below share this one Lazy, so they all see the same owner.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);

        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GameViewModel.class),
                new AdapterDetails(5, lazyOwner),
                new DispatchLambda(this, 22, lazyOwner),
                new AdapterDetails(6, lazyOwner));
    }

    /**
     * Looks up each required child in turn and writes its id into missingId before the lookup.
     * When any lookup returns null, control falls out of the nested ifs and the exception names
     * the first missing view. On success the root is returned as the fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558499, container, false);        // getting the layout
        int missingId = 2131362127;
        TextView textView1 = (TextView) ViewBinder.findChildViewById(view, 2131362127);
        if (textView1 != null) {
            missingId = 2131362285;
            ImageView imageView1 = (ImageView) ViewBinder.findChildViewById(view, 2131362285);
            if (imageView1 != null) {
                missingId = 2131362371;
                ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(view, 2131362371);
                if (imageView2 != null) {
                    missingId = 2131363011;
                    Button button = (Button) ViewBinder.findChildViewById(view, 2131363011);
                    if (button != null) {
                        missingId = 2131363012;
                        TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131363012);
                        if (textView2 != null) {
                            missingId = 2131363013;
                            LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131363013);
                            if (linearLayout != null) {
                                missingId = 2131363077;
                                RecyclerView recyclerView1 = (RecyclerView) ViewBinder.findChildViewById(view, 2131363077);
                                if (recyclerView1 != null) {
                                    missingId = 2131363203;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBinder.findChildViewById(view, 2131363203);
                                    if (recyclerView2 != null) {
                                        // The inflated root must itself be a SwipeRefreshLayout,
                                        // or this cast fails. It is handed to HeaderBinding twice:
                                        // once as the root and once as one of its views.
                                        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
                                        // This lookup sits outside the missingId chain, so its id
                                        // is recorded only after it comes back null, just before
                                        // control falls through to the throw.
                                        ImageView imageView3 = (ImageView) ViewBinder.findChildViewById(view, 2131363475);
                                        if (imageView3 != null) {
                                            this.binding = new HeaderBinding(layout, textView1, imageView1, imageView2, button, textView2, recyclerView1, recyclerView2, layout);
                                            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                            return layout;
                                        }

                                        missingId = 2131363475;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name rather than a number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Depends on onCreateView having set binding; each binding read repeats that check. Each game
     * field is read through config and then getGame, giving null whenever either one is missing.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        String backgroundColor = null;
        // The config is resolved here, through RunBlockingHelper.runBlocking, ahead of every step
        // below that reads appConfig.
        this.appConfig = (AppVersion.AppConfig) RunBlockingHelper.runBlocking(EmptyCoroutineContext.INSTANCE, new FullScreenAd(this, null));
        Context context = this.requireContext();
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);    // creating request for glide
        AppVersion.AppConfig config = this.appConfig;
        Game game;
        String imageUrl;
        if (config != null && (game = config.getGame()) != null) {
            imageUrl = game.getImageUrl();
        } else {
            imageUrl = null;
        }
        com.bumptech.glide.RequestBuilder imageRequest = requestManager.load(imageUrl);
        HeaderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Glide loads the image asynchronously, so onViewCreated carries on without waiting for
        // it.
        imageRequest.into((ImageView) binding.progressView);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.progressView).setClipToOutline(true);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        config = this.appConfig;
        String playButton;
        if (config != null && (game = config.getGame()) != null) {
            playButton = game.getPlayButton();
        } else {
            playButton = null;
        }
        ((Button) binding.iconView).setText(playButton);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        config = this.appConfig;
        String description;
        if (config != null && (game = config.getGame()) != null) {
            description = game.getDescription();
        } else {
            description = null;
        }
        // A null description clears the text, because TextView treats null text as empty.
        binding.titleText.setText(description);
        // The image view gets a ClickDispatcher built with this fragment, and the refresh layout
        // gets a ResultClickListener built with this fragment.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.imageView).setOnClickListener(new ClickDispatcher(9, this));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwipeRefreshLayout) binding.footerView).setOnRefreshListener(new ResultClickListener(this));
        // load is requested before the observers below are attached. LiveData still hands each
        // observer the latest value once the view lifecycle is started, so a value set in between
        // is not lost.
        getGameViewModel().load();
        config = this.appConfig;
        String playButtonTextColor;
        if (config != null && (game = config.getGame()) != null) {
            playButtonTextColor = game.getPlayButtonTextColor();
        } else {
            playButtonTextColor = null;
        }
        // Color.parseColor throws on a malformed string, so a bad configured color crashes view
        // creation; null and empty strings are skipped here.
        if (playButtonTextColor != null && playButtonTextColor.length() > 0) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            config = this.appConfig;
            String textColor;
            if (config != null && (game = config.getGame()) != null) {
                textColor = game.getPlayButtonTextColor();
            } else {
                textColor = null;
            }
            int parseColor = Color.parseColor(textColor);
            ((Button) binding.iconView).setTextColor(parseColor);
        }
        // The background color applies only when the game entry has a non-empty value. The button
        // background is first swapped for a drawable resource, then tinted with the parsed color;
        // for example "#80FF0000" gives red at alpha 0x80.
        config = this.appConfig;
        if (config != null) {
            game = config.getGame();
            if (game != null) {
                String playButtonBackgroundColor = game.getPlayButtonBackgroundColor();
                if (playButtonBackgroundColor != null && playButtonBackgroundColor.length() > 0) {
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) binding.iconView).setBackgroundResource(2131230873);
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    config = this.appConfig;
                    if (config != null) {
                        game = config.getGame();
                        if (game != null) {
                            // backgroundColor starts as null at the top of the method and is
                            // assigned only here, from a fresh read of appConfig.
                            backgroundColor = game.getPlayButtonBackgroundColor();
                        }
                    }
                    ColorStateList tintList = ColorStateList.valueOf(Color.parseColor(backgroundColor));
                    ((Button) binding.iconView).setBackgroundTintList(tintList);
                }
            }
        }

        // A new Ref.ObjectRef is made on each view creation and handed to the loading handler, so
        // whatever the handler stores there lives only as long as this observer.
        Ref.ObjectRef reference = new Ref.ObjectRef();
        final GameViewModel model = this.getGameViewModel();
        final TagClickListener loadingHandler = new TagClickListener(reference, 10, this);
        final FunctionObserverAdapter loadingObserver = new FunctionObserverAdapter(4, loadingHandler);
        // All four observers use getViewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onViewCreated instead of piling up.
        model.loading.observe(this.getViewLifecycleOwner(), loadingObserver);

        // The three GameDataHandler instances differ only by their index argument: 0 for result, 1
        // for event and 2 for message.
        this.getGameViewModel().result.observe(this.getViewLifecycleOwner(), new FunctionObserverAdapter(4, new GameDataHandler(this, 0)));
        this.getGameViewModel().event.observe(this.getViewLifecycleOwner(), new FunctionObserverAdapter(4, new GameDataHandler(this, 1)));
        this.getGameViewModel().message.observe(this.getViewLifecycleOwner(), new FunctionObserverAdapter(4, new GameDataHandler(this, 2)));
    }

    /**
     * The first call creates or fetches the view model through viewModelDelegate; later calls
     * return the same instance.
     */
    public final GameViewModel getGameViewModel() {
        return (GameViewModel) viewModelDelegate.getValue();
    }
}
