package n;

/** The biometric prompt fragment: U is the prompt's view-model, shared with its host. */
public final class BiometricFragment {

    public final BiometricViewModel U;

    public BiometricFragment(BiometricViewModel viewModel) {
        this.U = viewModel;
    }
}
