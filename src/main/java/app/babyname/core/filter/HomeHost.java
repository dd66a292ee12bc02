package app.babyname.core.filter;

/**
 * The home screen as the favourite lists see it; HomePageActivity implements it.
 */
public interface HomeHost {
}
