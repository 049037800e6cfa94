<?php
// Stand-in for the family server's page: the family rows of the posted category.
require __DIR__ . '/family.php';
family_reply($data, 'CAT', $_POST['category'] ?? '');
