/*
 * Builds a dependency container from registrar providers and extra components, wrapping each
 * component in a lazily created provider. Registration runs under the object lock. It resolves
 * registrars into components, checks old and new components together for cycles, maps eager
 * components to single providers by interface key, gathers the other components into set
 * providers, and then validates dependencies. Keys that already had a holder or set get new
 * providers through tasks that run after the lock is released. Lookups read the maps under the
 * same lock, and only the first setInitialized call creates the chosen instances.
 */
package o;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.components.InvalidRegistrarException;
import com.google.firebase.components.MissingDependencyException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import com.google.firebase.components.CycleDetector;

public class ComponentContainer implements ComponentProvider, ComponentLookup {
  /**
   * Returned by getSetProvider for unknown keys, so callers get an empty set instead of null.
   */
  private static final Provider<Set<Object>> EMPTY_SET =
      Collections::emptySet;
  /**
   * Every registered component mapped to its lazy provider; these keys also feed later cycle
   * checks and initialization.
   */
  private final Map<Component<?>, Provider<?>> components = new HashMap<>();

  /**
   * One provider per interface key, filled only from eager components, plus empty holders for
   * optional missing dependencies.
   */
  private final Map<ComponentKey<?>, Provider<?>> providers = new HashMap<>();

  /**
   * One set provider per interface key, built from non-eager components, or empty for set
   * dependencies that nothing provides.
   */
  private final Map<ComponentKey<?>, SetProvider<?>> setProviders = new HashMap<>();

  /**
   * Registrars not yet turned into components; an entry stays here while its provider returns
   * null.
   */
  private final List<Provider<ComponentRegistrar>> pendingRegistrars;

  private final EventPublisher eventPublisher;
  /**
   * Null until setInitialized first runs, then holds that call's flag; compareAndSet lets only the
   * first call count.
   */
  private final AtomicReference<Boolean> initialized = new AtomicReference<>();
  private final ComponentRegistrarProcessor processor;

  /**
   * Creates a {@code Builder} instance for a new {@code ComponentContainer}.
   *
   * @param executor {@link Executor} handed to the container's event publisher.
   */
  public static Builder builder(Executor executor) {
    return new Builder(executor);
  }

  private ComponentContainer(
      Executor executor, Iterable<Provider<ComponentRegistrar>> registrars,
      Collection<Component<?>> additionalComponents, ComponentRegistrarProcessor processor) {
    eventPublisher = new EventPublisher(executor);
    this.processor = processor;
    List<Component<?>> componentsToAdd = new ArrayList<>();
    // The publisher and the container itself are registered first, so any component may depend on
    // EventPublisher, Subscriber, Publisher or ComponentLookup.
    componentsToAdd.add(
        Component.of(eventPublisher, EventPublisher.class, Subscriber.class,
            Publisher.class));
    componentsToAdd.add(Component.of(this, ComponentLookup.class));

    for (Component<?> additionComponent : additionalComponents) {
      // Null entries from the builder are dropped.
      if (additionComponent != null) {
        componentsToAdd.add(additionComponent);
      }
    }

    // Copied into an ArrayList because registerComponents removes resolved entries through its
    // iterator.
    pendingRegistrars = toList(registrars);

    registerComponents(componentsToAdd);
  }

  /**
   * The components of resolved registrars are appended to the passed list, so every step below
   * treats them like the caller's own components.
   */
  private void registerComponents(List<Component<?>> components) {
    List<Runnable> lateRegistrationTasks = new ArrayList<>();
    synchronized (this) {
      Iterator<Provider<ComponentRegistrar>> pendingIterator = pendingRegistrars.iterator();
      while (pendingIterator.hasNext()) {
        Provider<ComponentRegistrar> provider = pendingIterator.next();
        try {
          ComponentRegistrar registrar = provider.get();
          // A null registrar stays pending; one that throws InvalidRegistrarException is dropped
          // and its components are ignored.
          if (registrar != null) {
            components.addAll(processor.processRegistrar(registrar));
            pendingIterator.remove();
          }
        } catch (InvalidRegistrarException e) {
          pendingIterator.remove();
        }
      }

      // On the first registration only the new components are checked; later ones are checked
      // together with those already stored, since a new component may close a cycle through old
      // ones.
      if (this.components.isEmpty()) {
        CycleDetector.detect(components);
      } else {
        List<Component<?>> list = new ArrayList<>(this.components.keySet());
        list.addAll(components);
        CycleDetector.detect(list);
      }

      for (Component<?> component : components) {
        Component<?> source = component;
        // The factory runs only when the provider is asked. It gets a RestrictedComponentContainer for this
        // component alone.
        Provider<?> provider = new com.google.firebase.components.Lazy<>(
            () -> source.getFactory().create(new RestrictedComponentContainer(source, this)));
        this.components.put(component, provider);
      }

      // Maps that gain new keys are filled here inside the lock; only additions to holders and
      // sets that already existed are left as tasks.
      lateRegistrationTasks.addAll(collectRunnables(components));
      lateRegistrationTasks.addAll(collectSetRunnables());
      // Runs after the maps are filled, so any component registered so far can satisfy a
      // dependency; a missing required one throws from inside the lock.
      validateDependencies();
    }

    // Run the late-registration tasks after releasing the lock.
    for (Runnable runnable : lateRegistrationTasks) {
      runnable.run();
    }
    // If setInitialized already ran, all components are notified again with the stored flag, so
    // the new ones get initialized too.
    notifyInitialized();
  }

  private void notifyInitialized() {
    Boolean initializationState = initialized.get();
    if (initializationState != null) {
      notifyComponents(components, initializationState);
    }
  }

  private static <T> List<T> toList(Iterable<T> iterable) {
    ArrayList<T> list = new ArrayList<>();
    for (T i : iterable) {
      list.add(i);
    }
    return list;
  }

  /**
   * For an eager component whose key already has a provider, that entry is cast to ProviderHolder
   * and receives the new provider when the returned task runs.
   */
  private List<Runnable> collectRunnables(List<Component<?>> components) {
    List<Runnable> lateRegistrationTasks = new ArrayList<>();
    // Map each provided interface to its provider; interfaces already mapped get it through a task.
    for (Component<?> component : components) {
      // Non-eager components are handled by collectSetRunnables.
      if (!component.isEager()) {
        continue;
      }

      Provider<?> provider = this.components.get(component);
      for (ComponentKey<?> key : component.getProvidedInterfaces()) {
        if (!this.providers.containsKey(key)) {
          this.providers.put(key, provider);
        } else {
          ProviderHolder builder = (ProviderHolder) this.providers.get(key);
          lateRegistrationTasks.add(() -> builder.set(provider));
        }
      }
    }
    return lateRegistrationTasks;
  }

  /**
   * Groups providers of every stored non-eager component by interface key, not only the new ones.
   * A key without a set provider gets one built from its whole group; for an existing key, each
   * provider in the group is queued for adding.
   */
  private List<Runnable> collectSetRunnables() {
    List<Runnable> lateRegistrationTasks = new ArrayList<>();
    Map<ComponentKey<?>, Set<Provider<?>>> mutatingSetsCollector = new HashMap<>();
    for (Map.Entry<Component<?>, Provider<?>> component : components.entrySet()) {
      Component<?> components = component.getKey();
      if (components.isEager()) {
        continue;
      }

      Provider<?> provider = component.getValue();

      for (ComponentKey<?> key : components.getProvidedInterfaces()) {
        if (!mutatingSetsCollector.containsKey(key)) {
          mutatingSetsCollector.put(key, new HashSet<>());
        }
        mutatingSetsCollector.get(key).add(provider);
      }
    }

    for (Map.Entry<ComponentKey<?>, Set<Provider<?>>> entry : mutatingSetsCollector.entrySet()) {
      if (!setProviders.containsKey(entry.getKey())) {
        setProviders.put(entry.getKey(), SetProvider.create(entry.getValue()));
      } else {
        SetProvider setProvider = setProviders.get(entry.getKey());
        for (Provider lateRegistrations : entry.getValue()) {
          lateRegistrationTasks.add(() -> setProvider.add(lateRegistrations));
        }
      }
    }
    return lateRegistrationTasks;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> Provider<T> getProvider(ComponentKey<T> compat) {
    synchronized (this) {
      // A null key fails the Kotlin null check; an unknown key returns null.
      Intrinsics.checkNotNull(compat, "Null interface requested.");
      return (Provider<T>) providers.get(compat);
    }
  }

  @Override
  public <T> Lazy<T> getDeferred(ComponentKey<T> compat) {
    // Unknown keys give an empty holder, an existing ProviderHolder is returned as is, and any
    // other provider is wrapped in a new holder.
    Provider<T> provider = getProvider(compat);
    if (provider == null) {
      return (ProviderHolder<T>) ProviderHolder.empty();
    }
    if (provider instanceof ProviderHolder) {
      return (ProviderHolder<T>) provider;
    }
    return (ProviderHolder<T>) ProviderHolder.of(provider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> Provider<Set<T>> getSetProvider(ComponentKey<T> compat) {
    SetProvider<T> provider;
    synchronized (this) {
      provider = (SetProvider<T>) setProviders.get(compat);
      // The lock covers only the map read; the set provider itself is returned outside it.
      if (provider == null) {
        return (Provider) EMPTY_SET;
      }
    }
    return provider;
  }

  /**
   * Later calls return at once, whatever flag they pass. The component map is copied under the
   * lock so that creating instances runs without holding it.
   */
  public void setInitialized(boolean isDefaultAppInit) {
    if (!initialized.compareAndSet(null, isDefaultAppInit)) {
      return;
    }
    Map<Component<?>, Provider<?>> copiedComponents;
    synchronized (this) {
      copiedComponents = new HashMap<>(components);
    }
    notifyComponents(copiedComponents, isDefaultAppInit);
  }

  private void notifyComponents(Map<Component<?>, Provider<?>> components, boolean isDefaultAppInit) {
    for (Map.Entry<Component<?>, Provider<?>> entry : components.entrySet()) {
      Component<?> component = entry.getKey();
      Provider<?> provider = entry.getValue();
      // Singletons are always created; async components are created only when the flag is true.
      if (component.isSingleton() || (component.isAsync() && isDefaultAppInit)) {
        provider.get();
      }
    }
    eventPublisher.publish();
  }

  private void validateDependencies() {
    // Validate the required dependencies, ensuring that each component's requirements are
    // satisfied.
    for (Component<?> component : components.keySet()) {
      for (Dependency dependency : component.getDependencies()) {
        // A set dependency without a set provider gets an empty one and is not treated as missing.
        if (dependency.isSet() && !setProviders.containsKey(dependency.getInterface())) {
          setProviders.put(dependency.getInterface(), SetProvider.create(Collections.emptySet()));
        } else if (!providers.containsKey(dependency.getInterface())) {
          // With no single provider, a required dependency throws, while an optional non-set one
          // gets an empty ProviderHolder so later lookups find a holder.
          if (dependency.isRequired()) {
            throw new MissingDependencyException(
                String.format("Unsatisfied dependency for component %s: %s", component,
                    dependency.getInterface()));
          } else if (!dependency.isSet()) {
            providers.put(dependency.getInterface(), (ProviderHolder<Object>) ProviderHolder.empty());
          }
        }
      }
    }
  }

  /**
   * Collects registrars, extra components and a processor; the constructor copies the registrars
   * and reads the components once.
   */
  public static final class Builder {
    private final List<Provider<ComponentRegistrar>> registrars = new ArrayList<>();
    private final List<Component<?>> components = new ArrayList<>();
    private final Executor executor;
    /**
     * NOOP unless setProcessor is called; registration hands each registrar to it to obtain the
     * components.
     */
    private ComponentRegistrarProcessor processor = ComponentRegistrarProcessor.NOOP;

    Builder(Executor executor) {
      this.executor = executor;
    }

    /**
     * Adds component registrars for the app components.
     */
    public Builder addRegistrars(Collection<Provider<ComponentRegistrar>> registrarProviders) {
      registrars.addAll(registrarProviders);
      return this;
    }

    /**
     * Adds a single component registrar.
     */
    public Builder addRegistrar(final ComponentRegistrar registrar) {
      // Wrapped in a provider that returns the given registrar on every call.
      registrars.add(() -> registrar);
      return this;
    }

    /**
     * Registers a new app component (not part of a {@link ComponentRegistrar}).
     */
    public Builder addComponent(Component<?> component) {
      components.add(component);
      return this;
    }

    /** Sets a {@link ComponentRegistrarProcessor} to process {@link Component}s in a {@link ComponentRegistrar}. */
    public Builder setProcessor(ComponentRegistrarProcessor processor) {
      this.processor = processor;
      return this;
    }

    /**
     * Builds a {@link ComponentContainer} instance from the configuration of this builder.
     */
    public ComponentContainer build() {
      return new ComponentContainer(executor, registrars, components, processor);
    }
  }

  /**
   * These Class and ComponentKey overloads pass this container to ComponentHelper.
   */
  @Override
  public Object get(Class c) {
    return ComponentHelper.get(this, c);
  }

  @Override
  public Set getSet(ComponentKey compat) {
    return ComponentHelper.getSet(this, compat);
  }

  @Override
  public Lazy getDeferred(Class c) {
    return ComponentHelper.getDeferred(this, c);
  }

  @Override
  public Provider getProvider(Class c) {
    return ComponentHelper.getProvider(this, c);
  }

  @Override
  public Object get(ComponentKey compat) {
    return ComponentHelper.get(this, compat);
  }

  @Override
  public Set getSet(Class c) {
    return ComponentHelper.getSet(this, c);
  }
}
