package components;

/** The crash module's core configuration as core.features.Features.getCore() hands it out (repro2.ReproConfig is it). */
public interface CoreComponent {
}
