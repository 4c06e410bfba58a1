package com.fenlelix.app.event;

/**
 * Posted by the detail screen after adding or cancelling a favourite; as a FavoriteChangedEvent it reaches the favourites list.
 */
public class FavoriteChangeEvent extends FavoriteChangedEvent {
}
